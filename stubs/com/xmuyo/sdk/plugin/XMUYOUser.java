// Stand-in for the XMUYO SDK's user plug-in: a guest sign-in, an exit the game confirms, logs.
package com.xmuyo.sdk.plugin;

import android.util.Log;

import com.xmuyo.sdk.XMUYOSDK;
import com.xmuyo.sdk.XMUYOUserExtraData;
import com.xmuyosubject.sdk.model.UserModel;

import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

public class XMUYOUser {
    private static final String TAG = "XMUYOUser";
    private static XMUYOUser instance;

    public static XMUYOUser getInstance() {
        if (instance == null) {
            instance = new XMUYOUser();
        }
        return instance;
    }

    public void login() {
        String uid = UUID.randomUUID().toString();
        String token = UUID.randomUUID().toString();
        UserModel.getInstance().setUser(uid, token);
        JSONObject result = new JSONObject(Map.of("c_uid", uid, "s_uid", uid, "s_token", token));
        XMUYOSDK.getInstance().getSDKListener().onLoginResult(4, result.toString());
    }

    public void exit() {
        XMUYOSDK.getInstance().getSDKListener().onExit(42, "confirm exit");
    }

    public void hideSdkFloatWindow() {
        Log.i(TAG, "hideSdkFloatWindow");
    }

    public void submitExtraData(XMUYOUserExtraData data) {
        Log.i(TAG, "submitExtraData " + data);
    }
}
