/*
 * Handles the HTTP reply to a login request. It parses the JSON body and, on code 200, stores the
 * token and userId on the UserManager singleton, builds a LoginResult through the UserManager
 * passed to the constructor, and reports success through SDKHelper. Any other code, a JSON parse
 * error or a transport fault reports failure instead. Either outcome is suppressed while
 * SimulateSDK reports that login already failed or was cancelled.
 */
package com.jy.integrate.helper;

import android.util.Log;

import com.jy.achive.SimulateSDK;
import com.jy.integrate.bean.LoginResult;
import com.jy.integrate.network.HttpConnectionUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class LoginCallback implements HttpConnectionUtil.HttpConnectionCallback {
    LoginCallback(UserManager userManager) {
        this.userManager = userManager;
    }

    final UserManager userManager;

    public final void onComplete(String result, Object obj) {
        // the response carries the session token, so only its length is logged
        Log.e(UserManager.TAG, "login response length=" + result.length());

        try {
            JSONObject jsonObject = new JSONObject(result);
            // getInt throws JSONException when "code" is missing or not numeric, so such a body
            // ends in the catch and counts as a failed login.
            int code = jsonObject.getInt("code");
            if (code == 200) {
                String userId = jsonObject.getJSONObject("data").getString("userId");
                String token = jsonObject.getJSONObject("data").getString("token");
                UserManager.getInstance().setToken(token);
                UserManager.getInstance().setUserId(userId);

                // The result is built by the constructor's UserManager from the same token and
                // userId just stored, not through getInstance().
                LoginResult loginResultEncode = userManager.encodeLoginResult(token, userId);
                // The token and userId are stored before this check, so they stay set even when
                // success is suppressed.
                if (!SimulateSDK.getInstance().isLoginFailOrCancel()) {
                    SDKHelper.loginSuccess(loginResultEncode);
                }
            } else {
                loginFail();
            }
        } catch (JSONException e) {
            loginFail();
        }
    }

    public final void onFault() {
        System.out.println("fail ...");
        loginFail();
    }

    /**
     * Every failure path ends here, so the fail-or-cancel check applies to all of them.
     */
    private void loginFail() {
        if (!SimulateSDK.getInstance().isLoginFailOrCancel()) {
            SDKHelper.loginFail();
        }
    }
}
