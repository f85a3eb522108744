/*
 * Routes channel login outcomes to the game's login callback held by SDKJY. Success and fail are
 * posted to the UI thread, and success stores the result in SDKJY before the game hears of it.
 * Cancel calls the game directly on the calling thread.
 */
package com.jy.integrate.helper;

import com.jy.integrate.api.SDKJY;
import com.jy.integrate.bean.LoginResult;

/**
 * 把渠道的登录结果交给游戏。
 */
public class SDKHelper {

    public static void loginSuccess(final LoginResult loginResult) {
        final SDKJY sdk = SDKJY.getInstance();
        sdk.getContext().runOnUiThread(() -> {
            sdk.setLoginResult(loginResult);
            sdk.getLoginCallBack().loginSuccess(loginResult);
        });
    }

    public static void loginFail() {
        final SDKJY sdk = SDKJY.getInstance();
        sdk.getContext().runOnUiThread(() -> sdk.getLoginCallBack().loginFail());
    }

    public static void loginCancel() {
        SDKJY.getInstance().getLoginCallBack().loginCancel();
    }
}
