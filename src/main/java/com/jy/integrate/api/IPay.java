/*
 * Starts a payment on the given activity from a filled PayParams.
 */
package com.jy.integrate.api;

import android.app.Activity;

import com.jy.integrate.bean.PayParams;

/**
 * 定义计费相关的接口。
 */
public interface IPay {
    void pay(Activity activity, PayParams params);
}
