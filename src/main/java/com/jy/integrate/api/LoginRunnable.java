/*
 * Wraps a login as a task. It stores the game's login callback in SDKJY's listener manager before
 * asking UserComponent to log in, so the callback is registered by the time the outcome is
 * reported.
 */
package com.jy.integrate.api;

import android.app.Activity;

import com.jy.integrate.callback.GameLoginCallBack;
import com.jy.integrate.manager.UserComponent;

final class LoginRunnable implements Runnable {

	LoginRunnable(SDKJY sdkjy, GameLoginCallBack callBack, Activity activity, String extra) {
		this.sdk = sdkjy;
		this.callBack = callBack;
		this.activity = activity;
		this.extra = extra;
	}

	final SDKJY sdk;
	private final GameLoginCallBack callBack;
	private final Activity activity;
	private final String extra;

	@Override
	public final void run() {
		// 设置游戏回调接口。
		sdk.listenerManager.setLoginCallBack(callBack);
		// The extra string is passed on unchanged; SimulateSDK sends it to the server as the
		// account.
		UserComponent.getInstance().login(activity, extra);
	}

}
