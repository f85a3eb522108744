/*
 * Implements IAd with empty method bodies, so init, account, economy and payment calls have no
 * effect unless overridden.
 */
package com.jy.integrate.adapter;

import android.content.Context;

import com.jy.integrate.api.IAd;

public class AdAdapter implements IAd {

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
