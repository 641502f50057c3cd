// Stand-in for the _65 host SDK's running Application.
package com._65.sdk;

import android.app.Application;

public class _65Application extends Application {
    private static _65Application instance;

    public static _65Application getInstance() { return instance; }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
