/*
 * Gives the game static entry points, each forwarding to the SDKJY singleton. The lifecycle
 * methods either take no activity or drop the one passed, so SDKJY receives an activity only
 * through calls such as initSDK, login, changeAccount, antiAddiction and exit.
 */
package com.jy.integrate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jy.integrate.api.SDKJY;
import com.jy.integrate.callback.GameAntiAddictionCallBack;
import com.jy.integrate.callback.GameExitCallBack;
import com.jy.integrate.callback.GameInitCallBack;
import com.jy.integrate.callback.GameLoginCallBack;
import com.jy.integrate.callback.SDKChangeAccCallBack;

/**
 * 游戏调用sdk的静态入口，转给SDKJY。
 */
public class JYSDK {

    public static void initSDK(Activity activity, GameInitCallBack callBack) {
        // Passes an empty string as SDKJY's second initSDK argument, so the game cannot supply
        // that value through this entry point.
        SDKJY.getInstance().initSDK(activity, "", callBack);
    }

    /**
     * Registers the game's account-switch listener with SDKJY.
     */
    public static void sdkChangeAccListener(Activity activity, SDKChangeAccCallBack callBack) {
        SDKJY.getInstance().changeAccListener(activity, callBack);
    }

    public static void login(Activity activity, String extra, GameLoginCallBack callBack) {
        SDKJY.getInstance().login(activity, extra, callBack);
    }

    public static void changeAccount(Activity activity, GameLoginCallBack callBack) {
        // The game calls this changeAccount, while SDKJY names it switchAccount.
        SDKJY.getInstance().switchAccount(activity, callBack);
    }

    public static void antiAddiction(Activity activity, GameAntiAddictionCallBack callBack) {
        SDKJY.getInstance().antiAddiction(activity, callBack);
    }

    public static void exit(Activity activity, GameExitCallBack callBack) {
        SDKJY.getInstance().exit(activity, callBack);
    }

    /**
     * The activity argument is dropped; only the saved state reaches SDKJY.
     */
    public static void onCreate(Bundle savedInstanceState, Activity activity) {
        SDKJY.getInstance().onCreate(savedInstanceState);
    }

    public static void onResume() {
        SDKJY.getInstance().onResume();
    }

    public static void onRestart() {
        SDKJY.getInstance().onRestart();
    }

    public static void onPause() {
        SDKJY.getInstance().onPause();
    }

    public static void onStop() {
        SDKJY.getInstance().onStop();
    }

    public static void onDestroy() {
        SDKJY.getInstance().onDestroy();
    }

    public static void onBackPressed() {
        SDKJY.getInstance().onBackPressed();
    }

    public static void onNewIntent(Intent intent) {
        SDKJY.getInstance().onNewIntent(intent);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        SDKJY.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
