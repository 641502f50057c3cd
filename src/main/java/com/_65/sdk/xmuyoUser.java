/*
 * User plugin that forwards login, account switching, role-data submission, exit and
 * anti-addiction queries to the xmuyoSDK singleton. Constructing it also initializes that SDK with
 * the shared SDK parameters, so it must be built before login is called.
 */
package com._65.sdk;

import android.app.Activity;

import com._65.sdk.utils.Arrays;

/**
 *用户功能的处理
 */
public class xmuyoUser extends _65UserAdapter {
    private Activity context;
    /**
     * Only these four names are reported as supported, even though exit and queryAntiAddiction are
     * also forwarded.
     */
    private String[] supportedMethods = {"login", "switchLogin", "logout", "submitExtraData"};

    public xmuyoUser(Activity context) {
        this.context = context;
        // Initialization happens here, using the activity stored above and the parameters held by
        // _65SDK.
        xmuyoSDK.getInstance().initSDK(this.context, _65SDK.getInstance().getSDKParams());//初始化SDK
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(supportedMethods, methodName);//计算SDK支持的方法
    }

    @Override
    public void login() {
        xmuyoSDK.getInstance().login(context);
    }

    @Override
    public void switchLogin() {
        xmuyoSDK.getInstance().switchLogin();
    }

    @Override
    public void submitExtraData(UserExtraData userExtraData) {
        xmuyoSDK.getInstance().submitExtraData(userExtraData);
    }

    @Override
    public String get65Uid() {
        return _65SDK.getInstance().getUid();
    }

    @Override
    public void exit() {
        xmuyoSDK.getInstance().exit();
    }

    @Override
    public void queryAntiAddiction() {
        xmuyoSDK.getInstance().onAntiAddiction();
    }
}
