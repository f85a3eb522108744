/*
 * Handles the response to the version check started by SDKJY.checkVersion. A network fault posts
 * the failure runnable. Code 200 with needUpdate true posts an offline or online update runnable,
 * depending on current connectivity. Any other code, needUpdate false, or a parse error falls back
 * to user init, and every branch is posted to the activity's UI thread.
 */
package com.jy.integrate.api;

import android.app.Activity;
import android.util.Log;

import com.jy.integrate.callback.GameInitCallBack;
import com.jy.integrate.network.HttpConnectionUtil;
import com.jy.integrate.util.NetWorkUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class VersionCheckCallback implements HttpConnectionUtil.HttpConnectionCallback {

	private final Activity activity;
	private final GameInitCallBack callBack;

	VersionCheckCallback(SDKJY sdkjy, Activity activity, GameInitCallBack callBack) {
		this.sdk = sdkjy;
		this.activity = activity;
		this.callBack = callBack;
	}

	final SDKJY sdk;

	@Override
	public final void onFault() {
		activity.runOnUiThread(new VersionCheckFailRunnable(sdk, callBack));
	}

	@Override
	public final void onComplete(String result, Object param) {
		Log.e("sdk", result);
		try {
			// The expected shape is code plus data with needUpdate, gameVersion and downloadUrl;
			// any missing key throws JSONException, caught below.
			JSONObject json = new JSONObject(result);
			int code = json.getInt("code");
			if (code == 200) {
				JSONObject data = json.getJSONObject("data");
				boolean needUpdate = data.getBoolean("needUpdate");
				if (needUpdate) {
					String gamVer = json.getJSONObject("data").getString("gameVersion");
					String downloadUrl = json.getJSONObject("data").getString("downloadUrl");
					// With no network at this moment the offline update runnable is chosen;
					// otherwise UpdateRunnable gets the download URL and version.
					if (!NetWorkUtil.isNetworkConnect(activity)) {
						// 发送主线程，
						// 否则报错：
						// "Only the original thread that created
						// a view hierarchy can touch its views."
						activity.runOnUiThread(new OfflineUpdateRunnable(this, activity, downloadUrl, gamVer, callBack));

					}
					else {
						activity.runOnUiThread(new UpdateRunnable(this, activity, downloadUrl, gamVer, callBack));
					}
				}
				else {
					activity.runOnUiThread(new UserInitRunnable(sdk, activity));
				}
			}
			else {
				activity.runOnUiThread(new UserInitRunnable(sdk, activity));
			}
		}
		catch (JSONException e) {
			// A malformed response is handled like "no update needed", so startup still reaches
			// user init.
			activity.runOnUiThread(new UserInitRunnable(sdk, activity));
		}
	}
}
