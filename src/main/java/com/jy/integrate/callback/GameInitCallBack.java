/*
 * Init outcome; OfflineUpdateRunnable and VersionCheckFailRunnable report initFail.
 */
package com.jy.integrate.callback;

public interface GameInitCallBack {
    void initSuccess();

    void initFail();
}
