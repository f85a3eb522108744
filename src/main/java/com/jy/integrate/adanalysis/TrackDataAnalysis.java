/*
 * Implements TrackPlattform with empty bodies, so init, account login, registration, economy and
 * payment calls do nothing.
 */
package com.jy.integrate.adanalysis;

import android.content.Context;

public class TrackDataAnalysis implements TrackPlattform {

	@Override
	public void init(Context context) {

	}

	@Override
	public void loginAccout() {

	}

	@Override
	public void registerAccout() {

	}

	@Override
	public void setEconomy() {

	}

	@Override
	public void setPayment() {

	}

}
