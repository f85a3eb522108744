/*
 * Static entry points that keep the chosen channel SDK in belroMex and forward login, lifecycle
 * and exit calls to it. InitSDK picks channel 1, runs its Init, then calls JYSDK.onCreate with the
 * Bundle MainActivity saved.
 */
package com.belromex.sdkclass;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.jy.integrate.JYSDK;

public class SDKMain {
    public static SDKInterf belroMex;

    public static Activity activity;

    public static Bundle instanceState;

    public static void InitSDK(Activity activity) {
        SDKMain.activity = activity;
        Log.d("SDKMain", "测试SDK封装包");
        // Channel 1 is fixed here, which yields the JYSDKClass singleton.
        belroMex = GetCurChannelSDK(1);
        belroMex.Init(activity);
        // Runs right after Init has started SDK initialization, without waiting for its success
        // callback.
        JYSDK.onCreate(instanceState, activity);
        Log.d("SDKMain", "onCreate and savedInstanceState " + SDKMain.instanceState);

    }

    /**
     * Login, SDKLifeCycle and Exit need InitSDK to run first, because belroMex is null until then.
     */
    public static void Login() {
        belroMex.Login(null);
    }

    public static void SDKLifeCycle(int lifeCycleType) {
        belroMex.LifeCycle(lifeCycleType);
    }

    /**
     * Calls the JYSDKClass singleton directly instead of going through belroMex.
     */
    public static void SDKAntiAddiction() {
        JYSDKClass.Instance().AntiAddiction();
    }

    public static void Exit() {
        belroMex.Exit();
    }

    /**
     * Returns null for any channelId other than 1.
     */
    public static SDKInterf GetCurChannelSDK(int channelId) { //根据渠道号获取SDK实现
        SDKInterf sdkInterf = null;
        switch (channelId) {
            case 1:
                sdkInterf = JYSDKClass.Instance();
                break;
        }
        return sdkInterf;
    }
}
