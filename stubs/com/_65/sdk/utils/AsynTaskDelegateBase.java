// Stand-in for the _65 host SDK: hands the login check's outcome to _65SDK.
package com._65.sdk.utils;

import com._65.sdk._65SDK;

public class AsynTaskDelegateBase {

    public void onAnswer(String answer) {
        _65SDK.getInstance().onLoginResult(4, answer);
    }

    public void onFailure(String reason) {
        _65SDK.getInstance().onLoginResult(5, "login check failed: " + reason);
    }
}
