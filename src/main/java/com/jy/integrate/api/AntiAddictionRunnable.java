/*
 * Posted to the UI thread by SDKJY.antiAddiction. It first stores the game's callback in the SDK's
 * listener manager, then asks the UserComponent singleton to run anti-addiction for the activity.
 * That order means a result reported during doAntiAddiction can already find the callback.
 */
package com.jy.integrate.api;

import android.app.Activity;

import com.jy.integrate.callback.GameAntiAddictionCallBack;
import com.jy.integrate.manager.UserComponent;

final class AntiAddictionRunnable implements Runnable {

	AntiAddictionRunnable(SDKJY sdkjy, GameAntiAddictionCallBack callBack, Activity activity) {
		this.sdk = sdkjy;
		this.callBack = callBack;
		this.activity = activity;
	}

	final SDKJY sdk;
	private final GameAntiAddictionCallBack callBack;
	private final Activity activity;

	@Override
	public final void run() {
		// 设置游戏回调接口。
		sdk.listenerManager.setAntiAddictionCallBack(callBack);
		// sdk底层实现防沉迷。
		UserComponent.getInstance().doAntiAddiction(activity);
	}

}
