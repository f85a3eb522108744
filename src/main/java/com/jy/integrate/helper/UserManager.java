/*
 * Logs a channel account in through the configured log server. login builds a signed POST request
 * from the account, device id, channel and key, and sends it asynchronously with a LoginCallback
 * bound to this manager. That callback gets this object, which has setters for the token and
 * userId and encodeLoginResult to wrap them as a LoginResult.
 */
package com.jy.integrate.helper;

import android.app.Activity;

import com.jy.integrate.api.SDKJY;
import com.jy.integrate.bean.LoginResult;
import com.jy.integrate.bean.SDKConfigData;
import com.jy.integrate.network.HttpConnectionUtil;
import com.jy.integrate.util.CryptogramUtil;
import com.jy.integrate.util.DeviceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 渠道账号：向服务器登录，保存登录得到的token与userId。
 */
public class UserManager {

    public static final String TAG = "UserManager";
    /**
     * Created lazily without locking; this one shared manager holds the current token and userId.
     */
    private static UserManager instance;
    private String token;
    private String userId;

    public static UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public LoginResult encodeLoginResult(String token, String userId) {
        return new LoginResult(token, userId);
    }

    /**
     * 登录，结果交给LoginCallback。
     *
     * @param account 账号，为空时服务器按设备号登录。
     */
    public void login(Activity activity, String account) {
        SDKConfigData configData = SDKJY.getInstance().getSDKParams();
        String logKey = configData.getValue("logKey");
        String logSecret = configData.getValue("logSecret");
        String advChannel = configData.getValue("advChannel");
        String deviceNo = DeviceUtil.getDeviceId(activity);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("account", account);
        map.put("deviceNo", deviceNo);
        map.put("appKey", logKey);
        map.put("channel", advChannel);
        StringBuffer buffer = new StringBuffer();
        // The sign is the MD5 of account, device id, channel, key and secret concatenated in this
        // order. An empty account adds nothing, so the device id leads the signed text.
        buffer.append(account).append(deviceNo).append(advChannel).append(logKey).append(logSecret);
        map.put("sign", CryptogramUtil.encryptMD5(buffer.toString()));
        String url = configData.getValue("logUrl") + "api/login";
        // Returns before the server answers; the result arrives through LoginCallback.
        HttpConnectionUtil.asyncConnect(url, map, HttpConnectionUtil.HttpMethod.POST, null, new LoginCallback(this));
    }
}
