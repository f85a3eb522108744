/*
 * Implements the channel user adapter by letting the player choose each login and real-name result
 * in a dialog. The login dialog either passes the login extra to UserManager for a server login,
 * or reports fail or cancel through SDKHelper. The real-name dialog reports its choice to the
 * game's anti-addiction callback. init must run before exit, because it creates the activity
 * listener that exit uses to show the back-key dialog and registers that listener with SDKJY.
 */
package com.jy.achive;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jy.integrate.adapter.ActivityListenerAdapter;
import com.jy.integrate.adapter.UserAdapter;
import com.jy.integrate.api.SDKJY;
import com.jy.integrate.bean.SubmitExtraDataParams;
import com.jy.integrate.callback.GameAntiAddictionCallBack;
import com.jy.integrate.callback.SDKChangeAccCallBack;
import com.jy.integrate.helper.SDKHelper;
import com.jy.integrate.helper.UploadServer;
import com.jy.integrate.helper.UserManager;

/**
 * 模拟渠道：登录、实名认证的结果由玩家在对话框中选择，账号由服务器登录。
 */
public class SimulateSDK extends UserAdapter {

	private static SimulateSDK instance;
	/**
	 * Set by the login dialog buttons: false when the player picks login, true on fail or cancel.
	 * It is volatile so a read on another thread sees the latest choice.
	 */
	private volatile boolean loginFailOrCancel;
	private ActivityListenerAdapter activityListener;
	/**
	 * Built on the first setFloatVisible call and reused after that.
	 */
	private TextView floatView;

	public SimulateSDK(Activity context) {
		super(context);
		// Each construction overwrites the shared instance, so getInstance returns the newest
		// object, or null before any exists.
		instance = this;
	}

	public static SimulateSDK getInstance() {
		return instance;
	}

	/**
	 * @return 最近一次登录是否以失败或取消结束，此时晚到的服务器应答不再算作登录成功。
	 */
	public boolean isLoginFailOrCancel() {
		return loginFailOrCancel;
	}

	@Override
	public void init(Activity activity) {
		// Must happen before exit, which calls onBackPressed on this listener.
		activityListener = new ActivityListenerAdapter();
		SDKJY.getInstance().setActivityCallback(activityListener);
		// Reports success at once, without any channel setup.
		SDKJY.getInstance().getInitCallBack().initSuccess();
	}

	@Override
	public void login(final Activity activity, final String extra) {
		// The dialog is not cancelable, so it closes only through one of its three buttons. Each
		// button sets the flag before reporting, so a reader sees the choice that was made.
		new AlertDialog.Builder(activity).setTitle("模拟登录").setMessage("请选择登录结果").setCancelable(false)
			.setPositiveButton("登录", (dialog, which) -> {
				loginFailOrCancel = false;
				// The login extra is sent as the account, and the server's answer goes to
				// UserManager's LoginCallback.
				UserManager.getInstance().login(activity, extra);
			})
			.setNeutralButton("登录失败", (dialog, which) -> {
				loginFailOrCancel = true;
				SDKHelper.loginFail();
			})
			.setNegativeButton("取消", (dialog, which) -> {
				loginFailOrCancel = true;
				SDKHelper.loginCancel();
			}).show();
	}

	@Override
	public void switchAccount(Activity activity) {
		// A registered game listener hears doSwitch before the new login dialog appears; with none
		// registered, the login still runs.
		SDKChangeAccCallBack changeAccCallBack = SDKJY.getInstance().getChangeAcountCallBack();
		if (changeAccCallBack != null) {
			changeAccCallBack.doSwitch();
		}
		// An empty extra makes UserManager send an empty account.
		login(activity, "");
	}

	@Override
	public void antiAddiction(Activity activity) {
		// Read once when the dialog is built, so the buttons call this callback even if SDKJY's is
		// replaced later.
		final GameAntiAddictionCallBack callBack = SDKJY.getInstance().getAntiAddictionCallBack();
		new AlertDialog.Builder(activity).setTitle("实名认证").setMessage("请选择认证结果").setCancelable(false)
			.setPositiveButton("未成年", (dialog, which) -> callBack.onVerifiedSucc())
			.setNeutralButton("成年", (dialog, which) -> callBack.onFail())
			.setNegativeButton("未实名", (dialog, which) -> callBack.doAntiAddiction()).show();
	}

	@Override
	public void exit(Activity activity) {
		// Shows the exit dialog built by ActivityListenerAdapter, which requires that init has
		// already created activityListener.
		activityListener.onBackPressed();
	}

	@Override
	public void setData(Activity activity, SubmitExtraDataParams params) {
		UploadServer.enterGame(activity, params);
	}

	@Override
	public void setFloatVisible(boolean isVisible) {
		// The first call builds the view and adds it to the activity content. Later calls only
		// toggle visibility, so the view, its click handler and its placement are set once.
		if (floatView == null) {
			// 浮点：点击切换账号。
			floatView = new TextView(context);
			floatView.setText("账号");
			floatView.setTextColor(Color.WHITE);
			floatView.setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
			floatView.setPadding(20, 20, 20, 20);
			// A tap runs switchAccount on the activity given to the constructor.
			floatView.setOnClickListener(view -> switchAccount(context));
			// Placed at the start edge, vertically centered, and sized to its text.
			context.addContentView(floatView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
		}
		// GONE rather than INVISIBLE, so the hidden view takes no layout space.
		floatView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}

}
