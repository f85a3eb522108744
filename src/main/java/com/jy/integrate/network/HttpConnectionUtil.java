/*
 * A small HTTP client on Apache HttpClient with 30-second connect and read timeouts. syncConnect
 * builds a GET or a form-encoded POST, runs it on the calling thread, and calls onComplete with
 * the whole body and the caller's extra object only for HTTP 200. Any other status, or an
 * IOException, calls onFault. asyncConnect wraps the same arguments in an HttpRequestTask, starts
 * it on a new thread and returns at once.
 */
package com.jy.integrate.network;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;

public class HttpConnectionUtil {
    /**
     * Milliseconds: 30 * 1000 = 30000, so 30 seconds each for connecting and for waiting between
     * reads.
     */
    public static final int CONN_TIMEOUT = 30 * 1000;/* 连接超时 */
    public static final int READ_TIMEOUT = 30 * 1000;/* 读取超时 */

    public static void asyncConnect(String url, Map<String, Object> params, HttpMethod method, Object extra,
                                   HttpConnectionCallback callback) {
        HttpRequestTask requestRunnable = new HttpRequestTask(url, params, method, extra, callback);

        // Each call starts its own thread with no pool or limit, and returns before the request is
        // made.
        new Thread(requestRunnable).start();
    }

    public static void syncConnect(String url, Map<String, Object> params, HttpMethod method,
                                   Object extra, HttpConnectionCallback callback) {
        BufferedReader reader = null;
        try {
            BasicHttpParams basicHttpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(basicHttpParams, CONN_TIMEOUT);
            HttpConnectionParams.setSoTimeout(basicHttpParams, READ_TIMEOUT);

            // A new client is built per request, so no connections or cookies are shared between
            // calls.
            HttpClient client = new DefaultHttpClient(basicHttpParams);
            HttpUriRequest request = buildRequest(url, params, method);
            HttpResponse response = client.execute(request);
            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode == HttpStatus.SC_OK) {
                // No charset is given, so the body is decoded with the platform default charset.
                reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
                StringBuilder sb = new StringBuilder();
                String line = null;
                // readLine strips line breaks, so a body "a\nb" reaches the callback as "ab".
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                // extra is handed back untouched, letting a caller match a result to its request.
                callback.onComplete(sb.toString(), extra);
            } else {
                callback.onFault();
            }
        } catch (IOException e) {
            callback.onFault();
        } finally {
            // A reader exists only on the 200 path; errors while closing it are ignored because
            // the callback has already run.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
    }

    private static HttpUriRequest buildRequest(String url, Map<String, Object> params, HttpMethod method) {
        // Any method other than POST becomes a plain HttpGet built from the url alone, so params
        // are dropped for GET.
        if (method.equals(HttpMethod.POST)) {
            UrlEncodedFormEntity entity;
            List<NameValuePair> pairs = new ArrayList<>();
            try {
                if (params != null) {
                    for (String key : params.keySet()) {
                        // Each value is converted with String.valueOf, so 5 is sent as "5" and a
                        // null value as "null". Field order follows the map's iteration order.
                        String value = String.valueOf(params.get(key));
                        pairs.add(new BasicNameValuePair(key, value));
                    }
                }
                // The pairs are encoded as UTF-8 form data, so {"a": "x y"} becomes the body
                // a=x+y.
                entity = new UrlEncodedFormEntity(pairs, HTTP.UTF_8);
                entity.setContentType("application/x-www-form-urlencoded");

                HttpPost httpPost = new HttpPost(url);
                httpPost.setEntity(entity);
                Log.e("request","request url="+httpPost.getURI().toString());
                return httpPost;
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always supported, so this wrap only turns the checked exception into an
                // unchecked one.
                throw new RuntimeException(e.getMessage(), e);
            }
        } else {
            //GET请求里的中文编译问题没有处理
            return new HttpGet(url);
        }
    }

    /**
     * onComplete receives the body and the caller's extra object; onFault receives no detail about
     * what failed.
     */
    public interface HttpConnectionCallback {
        void onComplete(String result, Object extra);

        void onFault();
    }

    public enum HttpMethod {
        GET, POST
    }
}
