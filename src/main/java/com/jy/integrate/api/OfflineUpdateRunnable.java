/*
 * When run, tells the player in a long toast that a newer game version exists and needs a network
 * connection, then reports init failure through the game's init callback.
 */
package com.jy.integrate.api;

import android.app.Activity;
import android.widget.Toast;

import com.jy.integrate.callback.GameInitCallBack;

final class OfflineUpdateRunnable implements Runnable {

	OfflineUpdateRunnable(VersionCheckCallback versionCheckCallback, Activity activity, String downloadUrl,
			String gameVersion, GameInitCallBack callBack) {
		this.versionCheck = versionCheckCallback;
		this.activity = activity;
		this.gameVersion = gameVersion;
		this.callBack = callBack;
	}

	final VersionCheckCallback versionCheck;
	private final Activity activity;
	private final String gameVersion;
	private final GameInitCallBack callBack;

	@Override
	public final void run() {
		Toast.makeText(activity, "发现新版本" + gameVersion + "，请连接网络后更新", Toast.LENGTH_LONG).show();
		// Called right after the toast is shown, without waiting for it to close.
		callBack.initFail();
	}

}
