/*
 * Wraps role-data submission as a task. It stores the game's set-data callback in SDKJY's listener
 * manager, then hands the role parameters to UserComponent.setData.
 */
package com.jy.integrate.api;

import android.app.Activity;

import com.jy.integrate.bean.SubmitExtraDataParams;
import com.jy.integrate.callback.GameSetDataBack;
import com.jy.integrate.manager.UserComponent;

final class SetDataRunnable implements Runnable {

	SetDataRunnable(SDKJY sdkjy, GameSetDataBack callBack, Activity activity, SubmitExtraDataParams params) {
		this.sdk = sdkjy;
		this.callBack = callBack;
		this.activity = activity;
		this.params = params;
	}

	final SDKJY sdk;
	private final GameSetDataBack callBack;
	private final Activity activity;
	private final SubmitExtraDataParams params;

	@Override
	public final void run() {
		sdk.listenerManager.setSetDataBack(callBack);
		UserComponent.getInstance().setData(activity, params);
	}

}
