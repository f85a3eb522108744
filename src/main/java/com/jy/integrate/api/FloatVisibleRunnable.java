/*
 * Posted to the UI thread by SDKJY.setFloatVisible to pass the visibility flag on to the
 * UserComponent singleton.
 */
package com.jy.integrate.api;

import com.jy.integrate.manager.UserComponent;

final class FloatVisibleRunnable implements Runnable {

	FloatVisibleRunnable(SDKJY sdkjy, boolean isVisible) {
		this.sdk = sdkjy;
		this.isVisible = isVisible;
	}

	final SDKJY sdk;
	private final boolean isVisible;

	@Override
	public final void run() {
		UserComponent.getInstance().setFloatVisible(isVisible);
	}

}
