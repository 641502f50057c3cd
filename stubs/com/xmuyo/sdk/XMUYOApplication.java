// Stand-in for the XMUYO SDK's Application: it logs what reaches it.
package com.xmuyo.sdk;

import android.app.Application;
import android.content.res.Configuration;
import android.util.Log;

public class XMUYOApplication extends Application {
    private static final String TAG = "XMUYOApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.i(TAG, "onConfigurationChanged " + newConfig);
    }
}
