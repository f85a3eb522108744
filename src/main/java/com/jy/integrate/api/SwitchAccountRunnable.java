/*
 * Wraps an account switch as a task. It reuses the login callback slot, so the new login's result
 * goes to the callback given here, and that callback replaces any set by an earlier login.
 */
package com.jy.integrate.api;

import android.app.Activity;

import com.jy.integrate.callback.GameLoginCallBack;
import com.jy.integrate.manager.UserComponent;

final class SwitchAccountRunnable implements Runnable {

	SwitchAccountRunnable(SDKJY sdkjy, GameLoginCallBack callBack, Activity activity) {
		this.sdk = sdkjy;
		this.callBack = callBack;
		this.activity = activity;
	}

	final SDKJY sdk;
	private final GameLoginCallBack callBack;
	private final Activity activity;

	@Override
	public final void run() {
		// 切换账号的登录结果回调给游戏。
		sdk.listenerManager.setLoginCallBack(callBack);
		UserComponent.getInstance().switchAccount(activity);
	}

}
