/*
 * Tells the game an account switch has begun; SimulateSDK calls it before showing the new login
 * dialog.
 */
package com.jy.integrate.callback;

public interface SDKChangeAccCallBack {
    void doSwitch();
}
