/*
 * Implements DataAnalysisApi with an empty body for every event, covering init, register and login
 * screens, clicks and results, and payment init, success and failure. The constructor calls onInit
 * with the given activity. A subclass that overrides onInit therefore runs its override during
 * construction, before its own field initializers.
 */
package com.jy.integrate.adanalysis;

import android.app.Activity;

public class DataAnalysis implements DataAnalysisApi {

	public DataAnalysis(Activity activity) {
		onInit(activity);
	}
	@Override
	public void onInit(Activity activity) {

	}

	@Override
	public void onInitSuccess(Activity activity) {

	}

	@Override
	public void onClickRegister(Activity activity) {

	}

	@Override
	public void onOpenRegister(Activity activity) {

	}

	@Override
	public void onRegisterSuccess(Activity activity) {

	}

	@Override
	public void onRegisterFail(Activity activity) {

	}

	@Override
	public void onFastRegister(Activity activity) {

	}

	@Override
	public void onClickLogin(Activity activity) {

	}

	@Override
	public void onOpenLogin(Activity activity) {

	}

	@Override
	public void onLoginSuccess(Activity activity) {

	}

	@Override
	public void onLoginFail(Activity activity) {

	}

	@Override
	public void onPayInit(Activity activity) {

	}

	@Override
	public void onPaySuccess(Activity activity) {

	}

	@Override
	public void onPayFail(Activity activity) {

	}

}
