// Stand-in for the XMUYO SDK's base of a user plug-in: it calls XMUYO's own.
package com.xmuyo.sdk;

import android.util.Log;

import com.xmuyo.sdk.plugin.XMUYOUser;

public abstract class XMUYOUserAdapter {

    public abstract boolean isSupportMethod(String method);

    public abstract String get65Uid();

    public void login() {
        XMUYOUser.getInstance().login();
    }

    public void switchLogin() {
    }

    public void submitExtraData(XMUYOUserExtraData data) {
        XMUYOUser.getInstance().submitExtraData(data);
    }

    public void exit() {
        XMUYOUser.getInstance().exit();
    }

    public void showSdkFloatWindow() {
        Log.i("XMUYOUserAdapter", "showSdkFloatWindow");
    }

    public void hideSdkFloatWindow() {
        XMUYOUser.getInstance().hideSdkFloatWindow();
    }

    public void limitNewlyAdded() {
    }
}
