/*
 * Forwards any HTTP 200 body to the caller's Handler without parsing it, as what 0 with the pay
 * type in arg1 and the raw string in obj. It does not check a "code" field, so server-side errors
 * also arrive as what 0. A non-200 status or an I/O failure yields what 2.
 */
package com.jy.integrate.helper;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.jy.integrate.network.HttpConnectionUtil;

final class PayResponseCallback implements HttpConnectionUtil.HttpConnectionCallback {
    PayResponseCallback(PayManager payManager, Handler handler, String payType) {
        this.payManager = payManager;

        this.handler = handler;
        this.payType = payType;
    }

    private final Handler handler;

    private final String payType;

    final PayManager payManager;

    public final void onComplete(String result, Object obj) {
        Log.e(PayManager.TAG, result);

        Message msg = handler.obtainMessage();
        msg.what = 0;
        // payType must parse as an int, or NumberFormatException leaves this method before any
        // message is sent.
        msg.arg1 = Integer.parseInt(payType);
        msg.obj = result;
        handler.sendMessage(msg);
    }

    public final void onFault() {
        System.out.println("fail...");
        handler.sendEmptyMessage(2);
    }
}
