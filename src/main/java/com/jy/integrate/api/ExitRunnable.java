/*
 * Wraps an exit request as a task. It stores the game's exit callback in SDKJY's listener manager
 * first, then asks UserComponent to exit, so the callback is in place before the exit proceeds.
 */
package com.jy.integrate.api;

import android.app.Activity;

import com.jy.integrate.callback.GameExitCallBack;
import com.jy.integrate.manager.UserComponent;

final class ExitRunnable implements Runnable {

	ExitRunnable(SDKJY sdkjy, GameExitCallBack callBack, Activity activity) {
		this.sdk = sdkjy;
		this.callBack = callBack;
		this.activity = activity;
	}

	final SDKJY sdk;
	private final GameExitCallBack callBack;
	private final Activity activity;

	@Override
	public final void run() {
		sdk.listenerManager.setExitCallBack(callBack);
		UserComponent.getInstance().exit(activity);
	}

}
