// Stand-in for the _65 host SDK's core: it logs what the game would hear, tag "_65SDK".
package com._65.sdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class _65SDK {
    private static final String TAG = "_65SDK";
    private static _65SDK instance;
    private SDKParams sdkParams;
    private IActivityCallback activityCallback;
    private String uid;
    private String channelUserId;

    public static _65SDK getInstance() {
        if (instance == null) {
            instance = new _65SDK();
        }
        return instance;
    }

    public void setSDKParams(SDKParams sdkParams) { this.sdkParams = sdkParams; }
    public SDKParams getSDKParams() { return sdkParams; }
    public void setActivityCallback(IActivityCallback activityCallback) { this.activityCallback = activityCallback; }
    public IActivityCallback getActivityCallback() { return activityCallback; }

    public void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public String getUid() { return uid; }
    public String getChannelUserId() { return channelUserId; }

    public void onInitResult(int code, String msg) {
        log("onInitResult", code, msg);
    }

    public void onLoginResult(int code, String msg) {
        log("onLoginResult", code, msg);
        if (code == 4) {
            try {
                JSONObject answer = new JSONObject(msg);
                uid = answer.getString("uid");
                channelUserId = answer.getString("cuid");
            } catch (JSONException e) {
                Log.e(TAG, "login check answer unreadable: " + msg);
            }
        }
    }

    public void onLogoutResult(int code, String msg) {
        log("onLogoutResult", code, msg);
    }

    public void onSwitchAccount(int code, String msg) {
        log("onSwitchAccount", code, msg);
    }

    public void onPayResult(int code, String msg) {
        log("onPayResult", code, msg);
    }

    public void onAntiAddiction(int code, String msg) {
        log("onAntiAddiction", code, msg);
    }

    private void log(String result, int code, String msg) {
        Log.i(TAG, result + " " + code + " " + msg);
    }
}
