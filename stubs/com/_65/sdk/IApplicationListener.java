// Stand-in for the _65 host SDK: how the host's application reaches a channel's.
package com._65.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public interface IApplicationListener {

    void onProxyAttachBaseContext(Context context);

    void onProxyConfigurationChanged(Configuration newConfig);

    void onProxyCreate(Application application);
}
