// Stand-in for the channel's billing service (not rebuilt here), configured as pay component 1: every
// payment answers unpaid (payCancel) unless a test's own call to setPaid(true) has made it pay.
package com.jy.achive;

import android.app.Activity;

import com.jy.integrate.adapter.PayAdapter;
import com.jy.integrate.api.SDKJY;
import com.jy.integrate.bean.PayParams;

public class SimulatePay extends PayAdapter {

	private static boolean paid;

	public SimulatePay(Activity context) {
		super(context);
	}

	/** For tests only. */
	public static void setPaid(boolean paid) {
		SimulatePay.paid = paid;
	}

	@Override
	public void pay(Activity activity, PayParams params) {
		super.pay(activity, params);
		if (paid) {
			SDKJY.getInstance().getPayCallBack().paySuccess();
		} else {
			SDKJY.getInstance().getPayCallBack().payCancel();
		}
	}

}
