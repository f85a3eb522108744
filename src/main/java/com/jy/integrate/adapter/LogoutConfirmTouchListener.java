/*
 * Touch handler for the exit dialog's confirm button. It dims the view while pressed and, on
 * release, dismisses the dialog, finishes the activity held by the SDKJY singleton, and then kills
 * the current process.
 */
package com.jy.integrate.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.jy.integrate.api.SDKJY;

final class LogoutConfirmTouchListener implements View.OnTouchListener {

	LogoutConfirmTouchListener(LogoutChooseListener chooseListener) {
		this.chooseListener = chooseListener;
	}

	final LogoutChooseListener chooseListener;

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if ( event.getAction() == MotionEvent.ACTION_DOWN ) {
			view.setAlpha(0.5f);
		}
		// 退出游戏，结束进程。
		else if ( event.getAction() == MotionEvent.ACTION_UP ) {
			view.setAlpha(1.0f);
			// 关闭对话框
			chooseListener.adapter.exitDialog.dismiss();
			// getContext returns the activity last set by initSDK or setContext; if neither ran it
			// is null and this call throws before the process is killed.
			SDKJY.getInstance().getContext().finish();
			// Killing our own pid ends the app immediately, so nothing after this runs.
			android.os.Process.killProcess(android.os.Process.myPid());
		}
		else if ( event.getAction() == MotionEvent.ACTION_CANCEL ) view.setAlpha(1.0f);
		return true;
	}

}
