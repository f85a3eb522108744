/*
 * Implements IPay by only remembering an activity: the constructor stores it, and each pay call
 * replaces it and ignores the parameters.
 */
package com.jy.integrate.adapter;

import android.app.Activity;

import com.jy.integrate.api.IPay;
import com.jy.integrate.bean.PayParams;

public class PayAdapter implements IPay {

	public Activity context;

	public PayAdapter(Activity context) {
		this.context = context;
	}

	@Override
	public void pay(Activity activity, PayParams params) {
		this.context = activity;
	}

}
