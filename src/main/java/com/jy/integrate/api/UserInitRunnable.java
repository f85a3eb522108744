/*
 * Runs UserComponent's activity-level init on the UI thread; initSDK and VersionCheckCallback post
 * it.
 */
package com.jy.integrate.api;

import android.app.Activity;

import com.jy.integrate.manager.UserComponent;

final class UserInitRunnable implements Runnable {

	UserInitRunnable(SDKJY sdkjy, Activity activity) {
		this.sdk = sdkjy;
		this.activity = activity;
	}

	final SDKJY sdk;
	private final Activity activity;

	@Override
	public final void run() {
		UserComponent.getInstance().init(activity);
	}

}
