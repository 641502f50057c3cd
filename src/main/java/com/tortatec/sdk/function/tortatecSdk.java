/*
 * Bridges a channel plug-in to the XMUYO host through one lazily created shared instance. Each
 * entry point writes a line to the Android error log. Only switchLogin and logout also report to
 * the XMUYOSDK singleton, sending a logout result and then a switch result.
 */
package com.tortatec.sdk.function;

import android.app.Activity;
import android.util.Log;

import com.xmuyo.sdk.XMUYOSDK;
import com.xmuyo.sdk.XMUYOUserExtraData;

import java.util.Map;

/**
 * tortatec 渠道与 XMUYO 宿主之间的桥
 */
public class tortatecSdk {
    /**
     * Becomes "tortatecSdk"; TortatecPluginTest finds these log lines by that tag.
     */
    private String TAG = getClass().getSimpleName();
    private Activity mContext;
    private static tortatecSdk instance;

    private tortatecSdk() {
    }

    public static tortatecSdk getInstance() {
        if (instance == null) {
            instance = new tortatecSdk();
        }
        return instance;
    }

    public void initSDK(Activity activity, Map<String, String> sdkParams) {
        mContext = activity;
        Log.e(TAG, "init " + activity.getClass().getName() + " " + sdkParams);
    }

    public void login(Activity activity) {
        Log.e(TAG, "login " + activity.getClass().getName());
    }

    public void switchLogin() {
        Log.e(TAG, "click switch login");
        // As xmuyoSDK does through _65SDK: logout code 8, then switch code 35, to the XMUYO host.
        XMUYOSDK.getInstance().onLogoutResult(8, "switch account");
        XMUYOSDK.getInstance().onSwitchAccount(35, "switch account");
    }

    public void logout(Activity activity) {
        Log.e(TAG, "click logout");
        // Ignores the activity and reuses switchLogin, so the host hears logout 8 then switch 35,
        // exactly as on a switch.
        switchLogin();
    }

    public void submitExtraData(XMUYOUserExtraData data) {
        Log.e(TAG, "submitExtraData " + data);
    }

    public void exit() {
        Log.e(TAG, "exit");
    }

    public void showSdkFloatWindow() {
        Log.e(TAG, "showSdkFloatWindow");
    }

    public void onAntiAddiction() {
        Log.e(TAG, "onAntiAddiction");
    }
}
