/*
 * Singleton adapter that bridges the game-side _65SDK layer to the vendor XMUYO SDK. initSDK
 * stores the activity and routes host activity lifecycle events into the vendor SDK. It also
 * installs a listener that turns vendor result codes into _65SDK callbacks, then initializes the
 * vendor SDK. Login and pay are posted to the main thread, and their outcomes come back later
 * through that listener. A vendor login payload is passed on as a request to loginUrl. Role and
 * server details from submitExtraData are cached in fields and fill gaps in later pay requests.
 */
package com._65.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com._65.sdk.utils.AsynTaskDelegateBase;
import com._65.sdk.utils.ParamsUtil;
import com._65.sdk.utils.ReqTask;
import com.xmuyo.sdk.IXMUYOSDKListener;
import com.xmuyo.sdk.XMUYOPayParams;
import com.xmuyo.sdk.XMUYOSDK;
import com.xmuyo.sdk.XMUYOUserExtraData;
import com.xmuyo.sdk.plugin.XMUYOPay;
import com.xmuyo.sdk.plugin.XMUYOUser;

import org.json.JSONObject;

public class xmuyoSDK extends _65SDKAdapter2 {
    private String TAG = getClass().getSimpleName();
    /**
     * Activity given to initSDK. The vendor's resume and pause hooks receive this one, not the
     * activity being resumed or paused.
     */
    private Activity mContext;
    private Activity mActivity;

        /**
         * Role and server details cached by submitExtraData; pay falls back to them when PayParams
         * leaves a field empty. They stay null until the first submission.
         */
        private String mRoleID;
        private String mRoleName;
        private int mServerID;
        /**
         * String form of mServerID, kept so pay can use it directly as a server id.
         */
        private String mServerId;
        private String mRoleLevel;
        private String mServerName;
        private static xmuyoSDK instance;

    private int count = 1;

    /**
     * Set by parseSDKParams when the matching key is present. loginUrl is the target of the
     * request built from a vendor login payload.
     */
    private String appID, hostUrl, loginUrl, accessToken;

    private xmuyoSDK() {
    }

    /**
     * Lazily creates the single instance on the first call and returns that same object on every
     * later call.
     */
    public static xmuyoSDK getInstance() {
        if (instance == null) {
            instance = new xmuyoSDK();
        }
        return instance;
    }

    @Override
    protected void initSDK(Activity activity) {
        mContext = activity;
        // Forwards each host activity lifecycle event to the matching vendor SDK hook, mostly
        // passing the activity that raised the event.
        _65SDK.getInstance().setActivityCallback(new IActivityCallback() {

            @Override
            public void onCreate(Bundle savedInstanceState, Activity activity) {
                XMUYOSDK.getInstance().onCreate(savedInstanceState);
            }


            @Override
            public void onNewIntent(Intent intent, Activity activity) {
                Log.e(TAG, "onNewIntent" + activity.getClass().getName());
                XMUYOSDK.getInstance().onNewIntent(intent,activity);
            }

            @Override
            public void onStart(Activity activity) {
                Log.e(TAG, "onStart" + activity.getClass().getName());
                XMUYOSDK.getInstance().onStart(activity);
            }


            @Override
            public void onRestart(Activity activity) {
                Log.e(TAG, "onRestart" + activity.getClass().getName());
                XMUYOSDK.getInstance().onRestart(activity);
            }

            @Override
            public void onResume(Activity activity) {
                // Records the latest resumed activity, but the vendor hook below is still given
                // mContext.
                mActivity = activity;
                Log.e(TAG, "onResume" + activity.getClass().getName());
                XMUYOSDK.getInstance().onResume(mContext);
            }

            @Override
            public void onPause(Activity activity) {
                Log.e(TAG, "onPause" + activity.getClass().getName());
                XMUYOSDK.getInstance().onPause(mContext);
            }

            @Override
            public void onStop(Activity activity) {
                Log.e(TAG, "onStop" + activity.getClass().getName());
                XMUYOSDK.getInstance().onStop(activity);
            }

            @Override
            public void onDestroy(Activity activity) {
                Log.e(TAG, "onDestroy" + activity.getClass().getName());
                count = 1;
                XMUYOSDK.getInstance().onDestroy(activity);
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig,
                                               Activity activity) {
                Log.e(TAG, "onConfigurationChanged" + activity.getClass().getName());
                XMUYOSDK.getInstance().onConfigurationChanged(newConfig,activity);
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data,
                                         Activity activity) {
                XMUYOSDK.getInstance().onActivityResult(requestCode,resultCode,data,activity);
            }

            @Override
            public void onBackPressed(Activity activity) {
                Log.e(TAG, "onBackPressed" + activity.getClass().getName());
                // Back press does not close anything here. It starts the vendor exit flow, whose
                // outcome arrives through onExit below.
                XMUYOUser.getInstance().exit();
            }
        });
        // Translates vendor callback codes into _65SDK callbacks with fixed codes and messages;
        // codes not matched in a branch are dropped without any callback.
        XMUYOSDK.getInstance().setSDKListener(new IXMUYOSDKListener() {

            @Override
            public void onSwitchAccount(int i, String s) {
                Log.e(TAG, "onSwitchAccount: " + s);
                // Only code 35 is acted on: the vendor floating window is hidden before the switch
                // is reported upward.
                if (i == 35) {
                    XMUYOUser.getInstance().hideSdkFloatWindow();
                    _65SDK.getInstance().onSwitchAccount(35, "switch account");
                }
            }

            @Override
            public void onResult(int i, String s) {

            }

            @Override
            public void onPayResult(int code, String s) {
                // Only 10 and 11 are forwarded; any other pay code produces no callback.
                if (code == 10) {
                    _65SDK.getInstance().onPayResult(10, "pay success");
                } else if (code == 11) {
                    _65SDK.getInstance().onPayResult(11, "pay fail");
                }
            }

            @Override
            public void onLogoutResult(int i, String s) {
                // Vendor logout code 8 is reported upward as an account switch (35), not as a
                // logout.
                if (i == 8) {
                    Log.e(TAG, "onLogoutResult");
                    _65SDK.getInstance().onSwitchAccount(35, "switch account");
                }
            }

            @Override
            public void onLoginResult(int i, String s) {

                // Code 4 carries a JSON payload. No onLoginResult is sent from this branch; the
                // outcome is left to the request started below.
                if (i == 4) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // optString yields an empty string for a missing key, so an absent field
                        // is sent as "" rather than failing.
                        String cuid = jsonObject.optString("c_uid");//用户id
                        String suid = jsonObject.optString("s_uid");//xmuyo账户的id
                        String stoken = jsonObject.optString("s_token");

                        // Keys are renamed for the server, e.g.
                        // {"c_uid":"u1","s_uid":"s9","s_token":"t"} becomes
                        // {"cuid":"u1","suid":"s9","stoken":"t"} before ParamsUtil.loginMap wraps
                        // it for loginUrl.
                        JSONObject loginParams=new JSONObject();
                        loginParams.putOpt("cuid",cuid);
                        loginParams.putOpt("suid",suid);
                        loginParams.putOpt("stoken",stoken);
                        new ReqTask(new AsynTaskDelegateBase(), ParamsUtil.loginMap(loginParams.toString()), loginUrl).execute();
                    } catch (Exception e) {
                    }

                } else if(i == 5){
                    _65SDK.getInstance().onLoginResult(5,"login failed");
                } else if(i == 71){
                    _65SDK.getInstance().onLoginResult(71,"login cancel");
                }
            }

            @Override
            public void onInitResult(int code, String s) {
                Log.d(TAG, "onInitResult: " + code + "-----" + s);
                // Only vendor code 1 counts as success; every other code is reported as init
                // failure with code 2.
                if (code == 1) {
                    _65SDK.getInstance().onInitResult(1, "init success");
                } else {
                    _65SDK.getInstance().onInitResult(2, "init failed");
                }
            }

            @Override
            public void onExit(int i, String s) {
                // Codes 8 and 34 finish the activity captured from initSDK and kill the process at
                // once. Code 42 asks first with an "exit game?" dialog; other codes do nothing.
                if (i == 8||i== 34) {
                    activity.finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                } else if(i== 42){
                    // Cancel only dismisses the dialog. Confirm finishes the initSDK activity and
                    // kills the process, the same as the immediate path above.
                    new AlertDialog.Builder(activity).setMessage("是否退出游戏？")
                            .setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }

                                    }).setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                activity.finish();
                                android.os.Process.killProcess(android.os.Process.myPid());
                            }
                        }).create().show();
                }
            }

            @Override
            public void onAntiAddiction(int i, String s) {
                // Codes 41, 40 and 47 are passed on with labels for minor, adult and not real-name
                // verified; any other code is ignored.
                if (i == 41) {
                    _65SDK.getInstance().onAntiAddiction(41, "未成年");
                } else if (i == 40) {
                    _65SDK.getInstance().onAntiAddiction(40, "已成年");
                } else if (i == 47) {
                    _65SDK.getInstance().onAntiAddiction(47, "未实名");
                }
            }
        });

        // The vendor SDK is initialized before its onCreate is invoked for this activity, with no
        // saved state.
        XMUYOSDK.getInstance().init(activity);
        XMUYOSDK.getInstance().onCreate(null,activity);
        Log.e(TAG, "init");
    }

    @Override
    public void login(final Activity activity) {
        // Login is started on the main thread; its result returns asynchronously through
        // onLoginResult.
        _65SDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                XMUYOUser.getInstance().login();
            }
        });
    }

    @Override
    protected void parseSDKParams(SDKParams sdkParams) {
        // Each key is optional; a missing key leaves the field unchanged, so it is null if never
        // set.
        if (sdkParams.contains("loginUrl")) {
            loginUrl = sdkParams.getString("loginUrl");
        }

        if (sdkParams.contains("AppID")) {
            appID = sdkParams.getString("AppID");
        }
        if (sdkParams.contains("activeUrl")) {
            hostUrl = sdkParams.getString("activeUrl");
            // Only the host part of activeUrl is kept; the scheme, path and query are dropped.
            hostUrl = Uri.parse(hostUrl).getHost();
        }
    }

    @Override
    public void pay(Activity activity, PayParams params) {
        String productDesc;
        String productName;
        String serverName;
        String serverId;
        String roleId;
        String roleName;
        // Description prefers the desc, then the name, then the fixed default. For example, an
        // empty desc and the name "Gem Pack" give "Gem Pack".
        if (!TextUtils.isEmpty(params.getProductDesc())) {
            productDesc = params.getProductDesc();
        } else if (!TextUtils.isEmpty(params.getProductName())) {
            productDesc = params.getProductName();
        } else {
            productDesc = "元宝";
        }

        // Name uses the reverse preference, so when only one of name or desc is set, both end up
        // with that value.
        if (!TextUtils.isEmpty(params.getProductName())) {
            productName = params.getProductName();
        } else if (!TextUtils.isEmpty(params.getProductDesc())) {
            productName = params.getProductDesc();
        } else {
            productName = "元宝";
        }
        // 支付参数为空时使用上报的角色信息
        serverName = params.getServerName();
        // Empty values take the role data last cached by submitExtraData; with none submitted yet
        // they stay null or empty.
        serverName = TextUtils.isEmpty(serverName) ? mServerName : serverName;

        serverId = params.getServerId();
        serverId = TextUtils.isEmpty(serverId) ? mServerId : serverId;

        roleId = params.getRoleId();
        roleId = TextUtils.isEmpty(roleId) ? mRoleID : roleId;

        roleName = params.getRoleName();
        roleName = TextUtils.isEmpty(roleName) ? mRoleName : roleName;
        // roleId and the other three are reassigned above, so they are not effectively final and
        // the Runnable cannot capture them; these copies can.
        final String finalRoleId = roleId;
        final String finalRoleName = roleName;
        final String finalServerId = serverId;
        final String finalServerName = serverName;
        XMUYOSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                XMUYOPayParams params2 = new XMUYOPayParams();
                // Buy count, coin count and ratio are fixed constants, whatever the PayParams
                // hold.
                params2.setBuyNum(1);
                params2.setCoinNum(100);
                // Extension is the channel user id, then "__", then the game extension; for
                // example, "12345" and "abc" give "12345__abc". A null extension is appended as
                // the text "null".
                params2.setExtension(_65SDK.getInstance().getChannelUserId() + "__" + params.getExtension());
                params2.setPrice(params.getPrice());
                params2.setProductName(productName);
                params2.setProductDesc(productDesc);
                params2.setRoleId(finalRoleId);
                params2.setRoleLevel(params.getRoleLevel());
                params2.setRoleName(finalRoleName);
                params2.setServerId(finalServerId);
                params2.setServerName(finalServerName);
                // The vip value is turned into a string by concatenation.
                params2.setVip(params.getVip() + "");
                params2.setProductId(params.getProductId());
                params2.setRatio(1);
                params2.setOrderID(params.getOrderID());
                XMUYOPay.getInstance().pay(params2);
            }
        });
    }

    @Override
    public void exit() {
        XMUYOUser.getInstance().exit();
    }

    @Override
    public void onAntiAddiction() {

    }

    @Override
    public void switchLogin() {
        // The vendor SDK is not called here. _65SDK is told of a logout (8) and then an account
        // switch (35), in that order; logout below does the same.
        Log.e(TAG, "click switch login");

        _65SDK.getInstance().onLogoutResult(8, "switch account");
        _65SDK.getInstance().onSwitchAccount(35, "switch account");
    }

    @Override
    public void  logout(Activity activity){
        Log.e(TAG, "click lougout");
        _65SDK.getInstance().onLogoutResult(8, "switch account");
        _65SDK.getInstance().onSwitchAccount(35, "switch account");
    }
    @Override
    public void hideSdkFloatWindow() {

    }

    @Override
    public void showSdkFloatWindow() {
    }

    /**
     * The role data is cached for later pay fallbacks, as well as being forwarded to the vendor
     * SDK.
     */
    @Override
    public void submitExtraData(UserExtraData userExtraData) {
        //保存信息
        subRoleMsg(userExtraData);
        XMUYOUserExtraData userData = new XMUYOUserExtraData();
        mRoleLevel=userExtraData.getRoleLevel();
        userData.setRoleLevel(mRoleLevel);
        mRoleName=userExtraData.getRoleName();
        userData.setRoleName(mRoleName);
        mServerID=userExtraData.getServerID();
        // For example, a server id of 7 is cached as "7" for pay.
        mServerId=String.valueOf(mServerID);
        userData.setServerID(mServerID);
        mRoleID=userExtraData.getRoleID();
        userData.setRoleID(mRoleID);
        mServerName=userExtraData.getServerName();
        userData.setServerName(mServerName);
        userData.setRolePartyName("" + userExtraData.getRolePartyName());
        // Data types 2, 3 and 4 pass through unchanged; any other type is sent as 3.
        switch (userExtraData.getDataType()) {
            case 2:
                userData.setDataType(2);
                break;
            case 3:
                userData.setDataType(3);
                break;
            case 4:
                userData.setDataType(4);
                break;
            default:
                userData.setDataType(3);
                break;
        }
        // Creation time is stamped on every submission, in whole seconds; for example, 5,500 ms
        // becomes 5.
        userData.setCreateRoleTime(System.currentTimeMillis() / 1000);
        XMUYOUser.getInstance().submitExtraData(userData);
    }

}
