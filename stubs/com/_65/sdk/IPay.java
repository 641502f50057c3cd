// Stand-in for the _65 host SDK's pay plug-in interface.
package com._65.sdk;

public interface IPay {

    boolean isSupportMethod(String name);

    void pay(PayParams params);
}
