// Stand-in for the XMUYO SDK's listener, which its host hands in.
package com.xmuyo.sdk;

public interface IXMUYOSDKListener {

    void onSwitchAccount(int code, String msg);

    void onResult(int code, String msg);

    void onPayResult(int code, String msg);

    void onLogoutResult(int code, String msg);

    void onLoginResult(int code, String msg);

    void onInitResult(int code, String msg);

    void onExit(int code, String msg);

    void onAntiAddiction(int code, String msg);
}
