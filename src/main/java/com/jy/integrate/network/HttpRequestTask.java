/*
 * Captures all the arguments of one HTTP request. When run, it performs the request with
 * HttpConnectionUtil.syncConnect, so the blocking call happens on whichever thread runs the task.
 */
package com.jy.integrate.network;

import java.util.Map;

final class HttpRequestTask implements Runnable {
    private final String url;
    private final Map<String, Object> params;
    private final HttpConnectionUtil.HttpMethod method;
    private final Object extra;
    private final HttpConnectionUtil.HttpConnectionCallback callback;

    HttpRequestTask(String url, Map<String, Object> params, HttpConnectionUtil.HttpMethod method, Object extra,
                    HttpConnectionUtil.HttpConnectionCallback callback) {
        this.url = url;
        this.params = params;
        this.method = method;
        this.extra = extra;
        this.callback = callback;
    }

    public final void run() {
        HttpConnectionUtil.syncConnect(url, params, method, extra, callback);
    }
}
