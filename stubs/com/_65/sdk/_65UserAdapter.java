// Stand-in for the _65 host SDK's base of a user plug-in.
package com._65.sdk;

public abstract class _65UserAdapter {

    public abstract boolean isSupportMethod(String methodName);

    public abstract void login();

    public abstract void switchLogin();

    public abstract void submitExtraData(UserExtraData userExtraData);

    public abstract String get65Uid();

    public abstract void exit();

    public abstract void queryAntiAddiction();
}
