/*
 * Mirrors the activity lifecycle, result and back-key hooks so a channel can react to them.
 * SimulateSDK registers one with SDKJY.setActivityCallback, and its ActivityListenerAdapter acts
 * on back presses alone.
 */
package com.jy.integrate.callback;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * 渠道需要的activity生命周期回调。
 */
public interface IActivityListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onBackPressed();

    void onCreate(Bundle savedInstanceState);

    void onPause();

    void onSaveInstanceState(Bundle outState);

    void onConfigurationChanged(Configuration newConfig);

    void onResume();

    void onStart();

    void onRestart();

    void onNewIntent(Intent intent);

    void onStop();

    void onDestroy();
}
