/*
 * A Unity player activity that forwards its lifecycle, activity-result, back-press and new-intent
 * events to JYSDK, logging each one. In every override the base class handles the event before
 * JYSDK sees it. onCreate does not call JYSDK itself; it only saves the Bundle for SDKMain.InitSDK
 * to pass to JYSDK.onCreate later.
 */
package com.belromex.sdkclass;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.jy.integrate.JYSDK;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a first launch this Bundle is null, so InitSDK then passes null to JYSDK.onCreate.
        SDKMain.instanceState = savedInstanceState;

    }

    @Override
    protected void onResume() {
        super.onResume();
        JYSDK.onResume();
        Log.d("SDKMain", "onResume");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        JYSDK.onRestart();
        Log.d("SDKMain", "onRestart");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes requestCode, resultCode and data through unchanged so results of screens the SDK
        // opened reach it.
        JYSDK.onActivityResult(requestCode, resultCode, data);
        Log.d("SDKMain", "onActivityResult");
    }

    @Override
    protected void onPause() {
        super.onPause();
        JYSDK.onPause();
        Log.d("SDKMain", "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        JYSDK.onStop();
        Log.d("SDKMain", "onStop");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        JYSDK.onBackPressed();
        Log.d("SDKMain", "onBackPressed");

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        JYSDK.onNewIntent(intent);
        Log.d("SDKMain", "onNewIntent");
    }
}
