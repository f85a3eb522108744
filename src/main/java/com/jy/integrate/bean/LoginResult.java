/*
 * Immutable pair of a login's token and user id, built by UserManager.encodeLoginResult and handed
 * to the game by SDKHelper.loginSuccess.
 */
package com.jy.integrate.bean;

/**
 * 登录结果。
 */
public class LoginResult {

    private final String token;
    private final String userId;

    public LoginResult(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
