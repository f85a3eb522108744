/*
 * Posts a role's enter-game record to the configured log server without waiting for the reply. The
 * config supplies the key, secret, channel and base URL. The request carries the role and server
 * fields, device id, key, channel and a sign built from them. The reply goes to UploadLogCallback.
 */
package com.jy.integrate.helper;

import android.app.Activity;

import com.jy.integrate.api.SDKJY;
import com.jy.integrate.bean.SDKConfigData;
import com.jy.integrate.bean.SubmitExtraDataParams;
import com.jy.integrate.network.HttpConnectionUtil;
import com.jy.integrate.util.CryptogramUtil;
import com.jy.integrate.util.DeviceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 向服务器上传角色数据。
 */
public class UploadServer {

    public static final String TAG = "UploadServer";

    public static void enterGame(Activity activity, SubmitExtraDataParams params) {
        SDKConfigData configData = SDKJY.getInstance().getSDKParams();
        String logKey = configData.getValue("logKey");
        String logSecret = configData.getValue("logSecret");
        String advChannel = configData.getValue("advChannel");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("roleId", params.getRoleId());
        map.put("roleName", params.getRoleName());
        map.put("roleLevel", params.getRoleLevel());
        map.put("serverId", params.getServerId());
        map.put("serverName", params.getServerName());
        map.put("deviceNo", DeviceUtil.getDeviceId(activity));
        map.put("appKey", logKey);
        map.put("channel", advChannel);
        StringBuffer buffer = new StringBuffer();
        // The sign is the MD5 of roleId, serverId, channel, key and secret joined in this order
        // with no separators; the secret itself is not sent. A null field appends the text "null".
        buffer.append(params.getRoleId()).append(params.getServerId()).append(advChannel).append(logKey)
                .append(logSecret);
        map.put("sign", CryptogramUtil.encryptMD5(buffer.toString()));
        // The path is appended directly, so logUrl must end with a slash.
        String url = configData.getValue("logUrl") + "api/enterGame";
        HttpConnectionUtil.asyncConnect(url, map, HttpConnectionUtil.HttpMethod.POST, null, new UploadLogCallback());
    }
}
