/*
 * Payment contract: initParams reports success as a boolean; pay takes no arguments.
 */
package com.belromex.sdkclass;

import org.json.JSONObject;

public interface SDKPayInterf {
    //支付接口
    public void pay();

    //支付参数初始化
    public boolean initParams(JSONObject params);
}
