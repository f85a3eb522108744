/*
 * Login outcome; SDKHelper delivers each of the three to the game.
 */
package com.jy.integrate.callback;

import com.jy.integrate.bean.LoginResult;

public interface GameLoginCallBack {
    void loginSuccess(LoginResult loginResult);

    void loginFail();

    void loginCancel();
}
