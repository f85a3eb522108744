/*
 * Implements the activity lifecycle listener with empty handlers, except onBackPressed, which
 * builds and shows an exit dialog. The dialog's rows come from LogoutChooseListener. Its layout
 * name is resolved to a layout id once, and one row is inflated for each item. Each row is filled
 * by onModifyItem and wired so a tap calls onItemClick with that row's index.
 */
package com.jy.integrate.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.jy.integrate.api.SDKJY;
import com.jy.integrate.callback.IActivityListener;
import com.jy.integrate.choose.ChooseListener;
import com.jy.integrate.util.ResourceUtil;

/**
 * 渠道的activity生命周期回调，返回键弹出退出游戏对话框。
 */
public class ActivityListenerAdapter implements IActivityListener {

	/**
	 * Package-visible and replaced on every back press, so it refers to the most recent dialog.
	 */
	Dialog exitDialog;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onBackPressed() {
		// Uses SDKJY's stored activity rather than a passed one, so that activity must be set
		// before the back key is handled.
		Activity context = SDKJY.getInstance().getContext();
		ChooseListener chooseListener = new LogoutChooseListener(this);
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		int layoutId = ResourceUtil.getLayoutId(context, chooseListener.onCreateItem(context));
		for (int i = 0; i < chooseListener.onItemCount(); i++) {
			// Inflated with the container as parent but not attached, so the row gets that
			// container's layout params before addView.
			View itemView = LayoutInflater.from(context).inflate(layoutId, content, false);
			chooseListener.onModifyItem(context, itemView, i);
			// Copied to a final local, because the lambda cannot capture the changing loop
			// variable.
			final int index = i;
			itemView.setOnClickListener(view -> chooseListener.onItemClick(context, index));
			content.addView(itemView);
		}
		exitDialog = new Dialog(context);
		// Must come before setContentView, because window features cannot be requested after
		// content is set.
		exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		exitDialog.setContentView(content);
		exitDialog.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onStart() {

	}

	@Override
	public void onRestart() {

	}

	@Override
	public void onNewIntent(Intent intent) {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void onDestroy() {

	}

}
