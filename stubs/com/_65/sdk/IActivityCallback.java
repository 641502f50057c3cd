// Stand-in for the _65 host SDK: how the game's activity reaches a channel.
package com._65.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public interface IActivityCallback {

    void onCreate(Bundle savedInstanceState, Activity activity);

    void onNewIntent(Intent intent, Activity activity);

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onConfigurationChanged(Configuration newConfig, Activity activity);

    void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity);

    void onBackPressed(Activity activity);
}
