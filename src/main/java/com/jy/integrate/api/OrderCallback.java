/*
 * Handles the server's reply to an order request. A JSON body whose code is 200 starts the channel
 * payment on the UI thread. Any other code, an unparsable body or a network fault reports payFail
 * to the game on the UI thread.
 */
package com.jy.integrate.api;

import android.util.Log;

import com.jy.integrate.bean.PayParams;
import com.jy.integrate.callback.GameNewPayCallBack;
import com.jy.integrate.manager.PayComponent;
import com.jy.integrate.network.HttpConnectionUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class OrderCallback implements HttpConnectionUtil.HttpConnectionCallback {

	OrderCallback(SDKJY sdkjy, GameNewPayCallBack callBack, PayParams params) {
		this.sdk = sdkjy;
		this.callBack = callBack;
		this.params = params;
	}

	final SDKJY sdk;
	private final GameNewPayCallBack callBack;
	private final PayParams params;

	@Override
	public final void onComplete(String result, Object extra) {
		Log.e("sdk", result);
		try {
			// A body without a numeric code field throws JSONException and falls through to the
			// fault path.
			if (new JSONObject(result).getInt("code") == 200) {
				// 下单成功，调起渠道计费。
				sdk.getContext().runOnUiThread(() -> PayComponent.getInstance().pay(sdk.getContext(), params));
				// Returning here skips onFault, so a successful order does not also report
				// failure.
				return;
			}
		} catch (JSONException e) {
			Log.e("sdk", "bad order response", e);
		}
		onFault();
	}

	@Override
	public final void onFault() {
		sdk.getContext().runOnUiThread(callBack::payFail);
	}

}
