/*
 * Declares analytics hooks for the init, register, login and pay events, each taking the current
 * activity. Register, login and pay each have their own success and failure hooks.
 */
package com.jy.integrate.adanalysis;

import android.app.Activity;

public interface DataAnalysisApi {
    void onInit(Activity activity);

    void onInitSuccess(Activity activity);

    void onClickRegister(Activity activity);

    void onOpenRegister(Activity activity);

    void onRegisterSuccess(Activity activity);

    void onRegisterFail(Activity activity);

    void onFastRegister(Activity activity);

    void onClickLogin(Activity activity);

    void onOpenLogin(Activity activity);

    void onLoginSuccess(Activity activity);

    void onLoginFail(Activity activity);

    void onPayInit(Activity activity);

    void onPaySuccess(Activity activity);

    void onPayFail(Activity activity);
}
