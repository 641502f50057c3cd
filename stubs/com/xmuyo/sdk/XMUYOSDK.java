// Stand-in for the XMUYO SDK's core: it keeps the listener and init's activity, and logs the rest.
package com.xmuyo.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Map;

public class XMUYOSDK {
    private static final String TAG = "XMUYOSDK";
    private static XMUYOSDK instance;
    private IXMUYOSDKListener listener;
    private Activity context;
    private Map<String, String> sdkParams;

    public static XMUYOSDK getInstance() {
        if (instance == null) {
            instance = new XMUYOSDK();
        }
        return instance;
    }

    public void setSDKParams(Map<String, String> sdkParams) { this.sdkParams = sdkParams; }
    public Map<String, String> getSDKParams() { return sdkParams; }
    public void setSDKListener(IXMUYOSDKListener listener) { this.listener = listener; }
    public IXMUYOSDKListener getSDKListener() { return listener; }

    public void init(Activity activity) {
        context = activity;
        log("init", activity);
        listener.onInitResult(1, "init success");
    }

    public Context getContext() { return context; }

    public void hideloadBuilder() {
        Log.i(TAG, "hideloadBuilder");
    }

    public void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void onLogoutResult(int code, String msg) {
        listener.onLogoutResult(code, msg);
    }

    public void onSwitchAccount(int code, String msg) {
        listener.onSwitchAccount(code, msg);
    }

    public void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate");
    }

    public void onCreate(Bundle savedInstanceState, Activity activity) {
        log("onCreate", activity);
    }

    public void onNewIntent(Intent intent, Activity activity) {
        log("onNewIntent", activity);
    }

    public void onStart(Activity activity) {
        log("onStart", activity);
    }

    public void onRestart(Activity activity) {
        log("onRestart", activity);
    }

    public void onResume(Activity activity) {
        log("onResume", activity);
    }

    public void onPause(Activity activity) {
        log("onPause", activity);
    }

    public void onStop(Activity activity) {
        log("onStop", activity);
    }

    public void onDestroy(Activity activity) {
        log("onDestroy", activity);
    }

    public void onConfigurationChanged(Configuration newConfig, Activity activity) {
        log("onConfigurationChanged", activity);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
        log("onActivityResult", activity);
    }

    private void log(String call, Activity activity) {
        Log.i(TAG, call + " " + activity);
    }
}
