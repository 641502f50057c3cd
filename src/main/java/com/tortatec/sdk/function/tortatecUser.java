/*
 * Bridges XMUYO user adapter calls to the tortatecSdk singleton. The constructor initialises that
 * SDK with the host SDK params, and later calls forward to it. Login, extra data, exit and float
 * window calls then also run the adapter's base behaviour. submitExtraData first attaches the
 * current UserModel token and uid as a JSON string. limitNewlyAdded blocks play with a dialog
 * whose only button ends the process.
 */
package com.tortatec.sdk.function;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.xmuyo.sdk.XMUYOSDK;
import com.xmuyo.sdk.XMUYOUserAdapter;
import com.xmuyo.sdk.XMUYOUserExtraData;
import com.xmuyo.sdk.utils.Arrays;
import com.xmuyosubject.sdk.model.UserModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户功能实现
 */
public class tortatecUser extends XMUYOUserAdapter {
    Activity context;
    /**
     * Lookup list for isSupportMethod; any method name absent here is reported as unsupported.
     */
    private String[] supportedMethods = {"login", "submitExtraData", "switchLogin", "createRole", "exit", "limitNewlyAdded"};

    public tortatecUser(Activity context) {
        this.context = context;
        // Initialisation runs once per adapter instance, before any other method can reach
        // tortatecSdk.
        tortatecSdk.getInstance().initSDK(this.context, XMUYOSDK.getInstance().getSDKParams());
    }

    /**
     * 过滤
     *
     * @param method 方法别名
     * @return 该方法是否支持
     */
    @Override
    public boolean isSupportMethod(String method) {
        return Arrays.contain(supportedMethods, method);
    }

    public void login() {
        // 用户登录接口
        tortatecSdk.getInstance().login(context);
        // The base login runs only after the tortatec login call has been issued.
        super.login();
    }

    //切换账号
    @Override
    public void switchLogin() {
        tortatecSdk.getInstance().switchLogin();
    }

    public void logout() {
        // 用户注销接口
        tortatecSdk.getInstance().logout(context);
    }

    @Override
    public void submitExtraData(XMUYOUserExtraData data) {
        // 提交用户扩展数据接口，附带当前用户的 token 和 uid
        JSONObject object = new JSONObject();
        // If a put throws, the exception is only printed and the object keeps whatever keys were
        // already added, so the result may be partial or "{}".
        try {
            object.put("65_token", UserModel.getInstance().getToken());
            object.put("65_uid", UserModel.getInstance().getUid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The channel result is set before forwarding, so both tortatecSdk and the base adapter
        // receive it.
        data.setChannal_result(object.toString());
        tortatecSdk.getInstance().submitExtraData(data);
        super.submitExtraData(data);
    }


    public void exit() {
        tortatecSdk.getInstance().exit();
        super.exit();
    }

    public void showSdkFloatWindow() {
        tortatecSdk.getInstance().showSdkFloatWindow();
        super.showSdkFloatWindow();
    }

    public void hideSdkFloatWindow() {
        super.hideSdkFloatWindow();
    }


    public void queryAntiAddiction() {
        tortatecSdk.getInstance().onAntiAddiction();
    }

    @Override
    public String get65Uid() {
        return "";
    }

    @Override
    public void limitNewlyAdded() {
        // Hides the loading view before the limit dialog and toast are shown.
        XMUYOSDK.getInstance().hideloadBuilder();
        showLimit();
        Toast.makeText(XMUYOSDK.getInstance().getContext(), "暂时限制游戏新增", Toast.LENGTH_SHORT).show();
    }

    // 不可取消的提示框，点击按钮后结束进程
    private void showLimit() {
        new AlertDialog.Builder(XMUYOSDK.getInstance().getContext())
                .setTitle("限制新增账号")
                .setMessage("请稍后重启并用就旧账号登录")
                .setPositiveButton("立即关闭", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Ends the whole process with status 0; setCancelable(false) leaves this
                        // button as the only way out of the dialog.
                        System.exit(0);
                    }
                }).setCancelable(false).show();
    }
}
