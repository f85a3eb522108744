/*
 * Asks the player whether to update to the newer version, in a dialog that only its buttons can
 * close. Update starts DownloadUtil with the URL and a file name taken from it; exit finishes the
 * activity.
 */
package com.jy.integrate.api;

import android.app.Activity;
import android.app.AlertDialog;

import com.jy.integrate.callback.GameInitCallBack;
import com.jy.integrate.network.DownloadUtil;

final class UpdateRunnable implements Runnable {

	UpdateRunnable(VersionCheckCallback versionCheckCallback, Activity activity, String downloadUrl, String gameVersion,
			GameInitCallBack callBack) {
		this.versionCheck = versionCheckCallback;
		this.activity = activity;
		this.downloadUrl = downloadUrl;
		this.gameVersion = gameVersion;
	}

	final VersionCheckCallback versionCheck;
	private final Activity activity;
	private final String downloadUrl;
	private final String gameVersion;

	@Override
	public final void run() {
		// The file name is the text after the last slash, so "a/b/game.apk" gives "game.apk". A
		// URL with no slash is used whole, because lastIndexOf returns -1 and substring then
		// starts at 0.
		String savePath = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1);
		new AlertDialog.Builder(activity).setMessage("发现新版本" + gameVersion + "，是否更新？").setCancelable(false)
			.setPositiveButton("更新", (dialog, which) -> new DownloadUtil().download(activity, downloadUrl, savePath))
			.setNegativeButton("退出", (dialog, which) -> activity.finish()).show();
	}

}
