/*
 * Tells the game whether leaving was confirmed or cancelled.
 */
package com.jy.integrate.callback;

public interface GameExitCallBack {
    void didExit();

    void cancelExit();
}
