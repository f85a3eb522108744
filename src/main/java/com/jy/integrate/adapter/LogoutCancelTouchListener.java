/*
 * Touch handler for the exit dialog's cancel button. It dims the view while pressed and, on
 * release, only dismisses the exit dialog reached through the owner's adapter.
 */
package com.jy.integrate.adapter;

import android.view.MotionEvent;
import android.view.View;

final class LogoutCancelTouchListener implements View.OnTouchListener {

	LogoutCancelTouchListener(LogoutChooseListener logoutChooseListener) {
		owner = logoutChooseListener;
	}

	final LogoutChooseListener owner;

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if ( event.getAction() == MotionEvent.ACTION_DOWN ) {
			view.setAlpha(0.5f);
		}
		// 点击取消按钮，则关闭退出dialog对话框，不进行其他任何操作
		else if ( event.getAction() == MotionEvent.ACTION_UP ) {
			view.setAlpha(1.0f);
			// 关闭退出游戏界面
			owner.adapter.exitDialog.dismiss();
		}
		else if ( event.getAction() == MotionEvent.ACTION_CANCEL ) view.setAlpha(1.0f);
		// Returning true consumes the DOWN event, which is what makes the later UP and CANCEL
		// events arrive here.
		return true;
	}

}
