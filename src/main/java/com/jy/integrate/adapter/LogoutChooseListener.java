/*
 * Supplies the single item of the exit-confirmation chooser. It returns the "pack_view" name and a
 * count of one, and in onModifyItem it looks up the logout views by resource name, sets their
 * backgrounds and texts, and attaches the confirm and cancel touch listeners. Both listeners
 * receive this object and reach the dialog through its adapter field. The adapter's exitDialog
 * must therefore be set before either button is released. Button actions go through those touch
 * listeners, and onItemClick does nothing.
 */
package com.jy.integrate.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jy.integrate.choose.ChooseListener;
import com.jy.integrate.util.ResourceUtil;

final class LogoutChooseListener implements ChooseListener {

	LogoutChooseListener(ActivityListenerAdapter adapter) {
		this.adapter = adapter;
	}

	final ActivityListenerAdapter adapter;

	@Override
	public final String onCreateItem(Context context) {
		return "pack_view";
	}

	@Override
	public final int onItemCount() {
		return 1;
	}

	@Override
	public final void onModifyItem(Context context, View itemView, int index) {
		// IDs are resolved by name at runtime; if the item view lacks one, findViewById returns
		// null and the matching setter below throws a NullPointerException.
		LinearLayout backConfig = itemView.findViewById( ResourceUtil.getId(context, "logout_back_config") );
		LinearLayout backCancel = itemView.findViewById( ResourceUtil.getId(context, "logout_back_cancel") );
		TextView tips_back_config = itemView.findViewById( ResourceUtil.getId(context, "logout_tips_config") );
		TextView tips_back_cancel = itemView.findViewById( ResourceUtil.getId(context, "logout_tips_cancel") );
		TextView back_view = itemView.findViewById( ResourceUtil.getId(context, "logout_txt") );
		TextView back_title = itemView.findViewById( ResourceUtil.getId(context, "logout_title") );
		// The confirm button gets the "weixin_btn" background and the cancel button the "qq_btn"
		// one; texts come from the back_* string resources.
		backConfig.setBackgroundResource( ResourceUtil.getDrawableId(context, "weixin_btn") );
		tips_back_config.setText( ResourceUtil.getStringId(context, "back_config") );
		backCancel.setBackgroundResource( ResourceUtil.getDrawableId(context, "qq_btn") );
		tips_back_cancel.setText( ResourceUtil.getStringId(context, "back_cancel") );
		back_view.setText( ResourceUtil.getStringId(context, "back_content") );
		back_title.setText( ResourceUtil.getStringId(context, "back_title") );
		// 反馈确定退出游戏监听器
		backConfig.setOnTouchListener( new LogoutConfirmTouchListener(this) );
		// 反馈取消监听器
		backCancel.setOnTouchListener( new LogoutCancelTouchListener(this) );
	}

	/**
	 * Empty because clicks on this item's buttons are handled by the touch listeners set in
	 * onModifyItem.
	 */
	@Override
	public final void onItemClick(Context context, int index) {
		
	}

}
