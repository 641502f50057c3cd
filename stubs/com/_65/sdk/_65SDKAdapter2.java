// Stand-in for the _65 host SDK's base of a channel's SDK bridge.
package com._65.sdk;

import android.app.Activity;
import android.util.Log;

public abstract class _65SDKAdapter2 {

    public void initSDK(Activity activity, SDKParams sdkParams) {
        parseSDKParams(sdkParams);
        initSDK(activity);
    }

    protected abstract void initSDK(Activity activity);

    protected abstract void parseSDKParams(SDKParams sdkParams);

    public void subRoleMsg(UserExtraData data) {
        Log.i("_65SDKAdapter2", "subRoleMsg " + data.getRoleID() + " " + data.getRoleName());
    }

    public abstract void login(Activity activity);

    public abstract void switchLogin();

    public abstract void logout(Activity activity);

    public abstract void pay(Activity activity, PayParams payParams);

    public abstract void submitExtraData(UserExtraData userExtraData);

    public abstract void exit();

    public abstract void onAntiAddiction();

    public abstract void showSdkFloatWindow();

    public abstract void hideSdkFloatWindow();
}
