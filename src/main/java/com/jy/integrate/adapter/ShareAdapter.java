/*
 * Implements IShare with empty share, invite and parise methods. Its only state is the public
 * activity field set by the constructor, which none of these methods read or change.
 */
package com.jy.integrate.adapter;

import android.app.Activity;

import com.jy.integrate.api.IShare;
import com.jy.integrate.bean.InviteParams;
import com.jy.integrate.bean.PariseParams;
import com.jy.integrate.bean.ShareParams;

public class ShareAdapter implements IShare {

	public Activity context;

	public ShareAdapter(Activity context) {
		this.context = context;
	}

	@Override
	public void share(Activity activity, ShareParams params) {

	}

	@Override
	public void invite(Activity activity, InviteParams params) {

	}

	@Override
	public void parise(Activity activity, PariseParams params) {

	}

}
