/*
 * Maps the reply of a pay order request to one Message for the caller's Handler. A code of 200
 * gives what 0, with arg1 set to 1 and the whole parsed JSONObject in obj. Any other code gives
 * what 1, with the server code in arg1 and 1 in arg2. Bad JSON or a failed request gives what 2.
 */
package com.jy.integrate.helper;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.jy.integrate.network.HttpConnectionUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class PayOrderCallback implements HttpConnectionUtil.HttpConnectionCallback {
    PayOrderCallback(PayManager payManager, Handler handler) {
        this.payManager = payManager;

        this.handler = handler;
    }

    private final Handler handler;

    final PayManager payManager;

    public final void onComplete(String result, Object obj) {
        Log.e(PayManager.TAG, result);

        Message msg = handler.obtainMessage();
        try {
            JSONObject jsonObject = new JSONObject(result);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                msg.what = 0;
                msg.arg1 = 1;
                // obj holds a JSONObject, not a String, so the handler must cast it that way and
                // read the order fields itself.
                msg.obj = jsonObject;
            } else {
                msg.what = 1;
                msg.arg1 = code;
                msg.arg2 = 1;
            }
        } catch (JSONException e) {
            // No args are set on this path, so arg1 and arg2 keep the values of a freshly obtained
            // Message.
            msg.what = 2;
        }

        handler.sendMessage(msg);
    }

    public final void onFault() {
        System.out.println("fail...");
        handler.sendEmptyMessage(2);
    }
}
