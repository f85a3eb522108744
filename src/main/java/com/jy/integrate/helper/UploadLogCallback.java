/*
 * Receives the result of a log upload and only writes the server reply, or a fault notice, to
 * logcat under UploadServer's tag.
 */
package com.jy.integrate.helper;

import android.util.Log;

import com.jy.integrate.network.HttpConnectionUtil;

final class UploadLogCallback implements HttpConnectionUtil.HttpConnectionCallback {
    UploadLogCallback() {
    }

    public final void onComplete(String result, Object obj) {
        Log.w(UploadServer.TAG, result);
    }

    public final void onFault() {
        Log.e(UploadServer.TAG, "onFault...");
    }
}
