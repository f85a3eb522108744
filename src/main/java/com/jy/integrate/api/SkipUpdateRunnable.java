package com.jy.integrate.api;

import android.app.Activity;

import com.jy.integrate.manager.UserComponent;

final class SkipUpdateRunnable implements Runnable {

	SkipUpdateRunnable(SDKJY sdkjy, Activity activity) {
		this.sdk = sdkjy;
		this.activity = activity;
	}

	final SDKJY sdk;
	private final Activity activity;

	@Override
	public final void run() {
		// 不需要更新，继续初始化。
		UserComponent.getInstance().init(activity);
	}

}
