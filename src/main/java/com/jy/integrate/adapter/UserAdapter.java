/*
 * Abstract base for IUser implementations that gives every account operation an empty body, so a
 * subclass overrides only the operations it needs. It keeps the constructor's activity in a public
 * field. None of the methods shown read or update that field, and each ignores its activity
 * argument.
 */
package com.jy.integrate.adapter;

import android.app.Activity;

import com.jy.integrate.api.IUser;
import com.jy.integrate.bean.SubmitExtraDataParams;

public abstract class UserAdapter implements IUser {

	public Activity context;

	public UserAdapter(Activity context) {
		this.context = context;
	}

	@Override
	public void init(Activity activity) {
		
	}

	@Override
	public void login(Activity activity, String extra) {
		
	}

	@Override
	public void setData(Activity activity, SubmitExtraDataParams params) {
		
	}

	@Override
	public void exit(Activity activity) {
		
	}

	@Override
	public void antiAddiction(Activity activity) {
		
	}

	@Override
	public void submitExtraData(Activity activity, SubmitExtraDataParams params) {
		
	}

	@Override
	public void setFloatVisible(boolean isVisible) {
		
	}

	@Override
	public void switchAccount(Activity activity) {

	}

}
