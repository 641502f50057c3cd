/*
 * Relays host-application lifecycle callbacks into the vendor XMUYOApplication base class: attach,
 * configuration change and create. The base context attached is the shared _65Application
 * instance, not the context passed in.
 */
package com._65.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.xmuyo.sdk.XMUYOApplication;

public class xmuyoApplication extends XMUYOApplication implements IApplicationListener {

    @Override
    public void onProxyAttachBaseContext(Context context) {
        attachBaseContext(_65Application.getInstance());
    }
    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {
        onConfigurationChanged(newConfig);
    }

    @Override
    public void onProxyCreate(Application application) {
        onCreate();
    }
}
