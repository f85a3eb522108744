/*
 * The three real-name results that SimulateSDK's dialog reports to the game.
 */
package com.jy.integrate.callback;

public interface GameAntiAddictionCallBack {
    void onVerifiedSucc();

    void onFail();

    void doAntiAddiction();
}
