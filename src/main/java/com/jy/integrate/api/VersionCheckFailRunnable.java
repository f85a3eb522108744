/*
 * When the task runs, reports a failed version check to the game's init callback as initFail.
 */
package com.jy.integrate.api;

import com.jy.integrate.callback.GameInitCallBack;

final class VersionCheckFailRunnable implements Runnable {

	VersionCheckFailRunnable(SDKJY sdkjy, GameInitCallBack callBack) {
		this.sdk = sdkjy;
		this.callBack = callBack;
	}

	final SDKJY sdk;
	private final GameInitCallBack callBack;

	@Override
	public final void run() {
		callBack.initFail();
	}

}
