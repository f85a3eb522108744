/*
 * Entry point a game calls for init, version check, login, account switching, data upload,
 * payment, anti-addiction, floating-view control, sharing, and forwarding of activity lifecycle
 * events. It is a lazily created singleton holding the current activity, login result, loaded
 * config and one SDKListenerManager that stores each game callback. initSDK must run first, since
 * it creates that manager and loads config; changeAccListener, startPay, share, parise, invite and
 * every callback getter dereference the manager. UI-related calls wrap their work in small
 * Runnables posted to the activity's UI thread. Payment and version check instead build signed
 * parameter maps and send them asynchronously through HttpConnectionUtil.
 */
package com.jy.integrate.api;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.jy.integrate.ComponentFactory;
import com.jy.integrate.adapter.ActivityListenerAdapter;
import com.jy.integrate.bean.InviteParams;
import com.jy.integrate.bean.LoginResult;
import com.jy.integrate.bean.PariseParams;
import com.jy.integrate.bean.PayParams;
import com.jy.integrate.bean.SDKConfigData;
import com.jy.integrate.bean.ShareParams;
import com.jy.integrate.bean.SubmitExtraDataParams;
import com.jy.integrate.callback.GameAntiAddictionCallBack;
import com.jy.integrate.callback.GameExitCallBack;
import com.jy.integrate.callback.GameInitCallBack;
import com.jy.integrate.callback.GameInviteCallBack;
import com.jy.integrate.callback.GameLoginCallBack;
import com.jy.integrate.callback.GameNewPayCallBack;
import com.jy.integrate.callback.GamePariseCallBack;
import com.jy.integrate.callback.GamePayCallBack;
import com.jy.integrate.callback.GameSetDataBack;
import com.jy.integrate.callback.GameShareCallBack;
import com.jy.integrate.callback.GameSubmitDataCallBack;
import com.jy.integrate.callback.IActivityListener;
import com.jy.integrate.callback.SDKChangeAccCallBack;
import com.jy.integrate.helper.UploadServer;
import com.jy.integrate.manager.PayComponent;
import com.jy.integrate.manager.SDKListenerManager;
import com.jy.integrate.manager.ShareComponent;
import com.jy.integrate.manager.UserComponent;
import com.jy.integrate.network.HttpConnectionUtil;
import com.jy.integrate.util.ChannelUtil;
import com.jy.integrate.util.CryptogramUtil;
import com.jy.integrate.util.DateUtil;
import com.jy.integrate.util.DeviceUtil;
import com.jy.integrate.util.NetWorkUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * sdk调用入口。
 *
 */
public class SDKJY {

    /**
     * Log tag used by checkVersion and startPay.
     */
    private final String TAG = "sdk";
    /**
     * Created on the first getInstance call; never cleared.
     */
    private static SDKJY instance;
    /**
     * Current activity, package-private so posted runnables can use it. initSDK and setContext
     * replace it; startPay reads device identifiers from it and setFloatVisible posts to its UI
     * thread, so both need it set.
     */
    Activity context;
    /**
     * startPay reads its userId for both the order map and the signature, so setLoginResult must
     * have run before paying.
     */
    private LoginResult loginResult;

    private Application application;
    /**
     * Package-private so runnables in this package can register callbacks. It stays null until
     * initSDK, and each initSDK replaces it, dropping every callback registered earlier.
     */
    SDKListenerManager listenerManager;
    /**
     * Target of lifecycle forwarding; each forwarding method does nothing while it is null.
     */
    private IActivityListener activityListener;
    /**
     * Loaded in initSDK; until then getCurrChannel returns "0" and getSDKParams returns null.
     */
    private SDKConfigData configData;

    public LoginResult getLoginResult() {
        return loginResult;
    }

    public void setLoginResult(LoginResult loginResult) {
        this.loginResult = loginResult;
    }

    public static SDKJY getInstance() {
        // The first call creates the instance, and every later call returns that same object.
        if ( null == instance ) {
            instance = new SDKJY();
        }
        return instance;
    }

    public void setApplication(Application app) {
        application = app;
    }

    /**
     * 初始化sdk。
     *
     * @param activity 初始化sdk的activity。
     * @param callBack sdk初始化结果的回调。
     */
    public void initSDK(Activity activity, String gameVersion, GameInitCallBack callBack) {
        // Stored first so calls that take no activity, such as setFloatVisible and startPay, have
        // one.
        context = activity;
        // A fresh manager per initSDK; only the init callback is registered here, so the others
        // must be set by later calls.
        listenerManager = new SDKListenerManager();
        // 初始化监听器
        listenerManager.setInitCallBack(callBack);
        // Config is loaded once here and kept for getCurrChannel, getSDKParams and startPay.
        configData = ComponentFactory.getInstance().getSDKConfigData(activity);
        ComponentFactory.getInstance().init(activity);
        UserComponent.getInstance().init();
        PayComponent.getInstance().init();
        ShareComponent.getInstance().init();
        // Activity-level user init is posted to the UI thread, so initSDK returns before it runs.
        activity.runOnUiThread(new UserInitRunnable(this,activity) );
    }

    public String getCurrChannel() {
        // Without loaded config the channel defaults to "0" instead of the SDK_Channel value.
        if(configData == null) {
            return "0";
        }
        return configData.getValue("SDK_Channel");
    }

    public void checkVersion(final Activity activity, String gameVersion, final GameInitCallBack callBack) {
        // A null or empty version skips the request and runs activity-level user init immediately
        // on the calling thread rather than posting it.
        if (gameVersion == null || "".equals(gameVersion)) {
            //游戏没有传版本号，则跳过版本检测
            UserComponent.getInstance().init(activity);
            return;
        }
        // Reads config from ComponentFactory directly instead of the field cached by initSDK.
        SDKConfigData configData = ComponentFactory.getInstance().getSDKConfigData(activity);
        String url = configData.getValue("logUrl");
        // logUrl is concatenated without a separator, so it must end in a slash for the request
        // path to be api/versionVerify.
        StringBuffer httpUrl = new StringBuffer(url).append("api/versionVerify");

        final String advChannel = configData.getValue("advChannel");
        final String logKey = configData.getValue("logKey");
        final String sdkVersion = configData.getValue("sdkVersion");
        Map<String, Object> map = new HashMap<String, Object>();
        // The flag starts at 0 and becomes 1 whenever isWifiConnect returns false.
        int flag = 0;
        boolean isWifi = NetWorkUtil.isWifiConnect(activity);
        if (!isWifi) {
            flag = 1;
        }
        map.put("network", flag);// 0:wifi 1:非wifi
        map.put("model", Build.MODEL);
        map.put("source", 1);
        map.put("operatorOs", "android" + Build.VERSION.RELEASE);
        map.put("deviceNo", DeviceUtil.getDeviceId(activity));// 设备唯一标识
        map.put("apkVersion", DeviceUtil.getVersion(activity));// 游戏版本号
        map.put("sdkVersion", sdkVersion);
        map.put("gameVersion", gameVersion);
        // device joins the MAC address and Android ID with '#'; startPay builds the same value.
        map.put("device", DeviceUtil.getLocalMacAddress(activity) + "#" + DeviceUtil.getAndroidId(activity));
        map.put("clientTime", DateUtil.getTimeStringFormat(new Date(), "yyyy-MM-dd HH:mm:ss"));
        map.put("appKey", logKey);
        map.put("advChannel", advChannel);
        map.put("advSubChannel", ChannelUtil.getChannel(activity));
        StringBuffer buffer = new StringBuffer();
        // The signature is the MD5 of gameVersion, advChannel and logKey joined in that order with
        // no separators; for example version "1.0", channel "7" and key "k" sign the string
        // "1.07k".
        buffer.append(gameVersion).append(advChannel).append(logKey);
        map.put("sign", CryptogramUtil.encryptMD5(buffer.toString()));
        // Logs the whole parameter map at error level.
        Log.e(TAG, map.toString());
        // VersionCheckCallback handles the response later and chooses between an update prompt and
        // user init; checkVersion returns at once.
        HttpConnectionUtil.asyncConnect(httpUrl.toString(), map, HttpConnectionUtil.HttpMethod.POST, null, new VersionCheckCallback(this, activity, callBack));
    }

    /**
     * 进入游戏。
     *
     * @param activity
     * @param callBack
     */
    public void login(final Activity activity, final String extra, final GameLoginCallBack callBack) {
        // LoginRunnable on the UI thread receives the callback, activity and extra string.
        activity.runOnUiThread(new LoginRunnable(this, callBack, activity, extra));
    }

    /**
     * 切换账号。
     *
     * @param activity
     * @param callBack
     */
    public void switchAccount(final Activity activity, final GameLoginCallBack callBack) {
        // Posted to the UI thread like login, with no extra argument.
        activity.runOnUiThread(new SwitchAccountRunnable(this, callBack, activity));
    }

    /**
     * 切换账号监听
     *
     * @param activity
     */
    public void changeAccListener(final Activity activity, SDKChangeAccCallBack callBack) {
        // Only stores the callback; the activity is not used, and listenerManager must already
        // exist.
        listenerManager.setChangeAcountCallBack(callBack);
    }

    /**
     * 上传游戏数据。
     *
     * @param activity
     * @param params
     */
    public void submitExtraData(final Activity activity, SubmitExtraDataParams params) {
        // Goes straight to UploadServer without the listener manager or any callback.
        UploadServer.enterGame(activity, params);
    }

    /**
     * 设置数据。
     *
     * @param activity
     * @param params
     */
    public void setData(final Activity activity, final SubmitExtraDataParams params, final GameSetDataBack callBack) {
        // SetDataRunnable carries the callback and params to the UI thread.
        activity.runOnUiThread(new SetDataRunnable(this, callBack, activity, params));
    }

    /**
     * 退出监听接口。
     *
     * @param activity
     * @param callBack
     */
    public void exit(final Activity activity, final GameExitCallBack callBack) {
        // ExitRunnable carries the exit callback to the UI thread.
        activity.runOnUiThread(new ExitRunnable(this, callBack, activity));
    }

    /**
     * 调用计费接口。
     *
     * @param activity
     * @param params
     * @param callBack
     */
    public synchronized void startPay(final Activity activity, final PayParams params, final GameNewPayCallBack callBack) {
        // The method is synchronized on the singleton, so concurrent calls build their maps one at
        // a time. The callback is stored before the request, so onActivityResult can reach it
        // through the manager.
        listenerManager.setPayCallBack(callBack);
        try {
            // getInstance returns this same object, so this is the config loaded by initSDK.
            SDKConfigData configData = SDKJY.getInstance().getSDKParams();
            String url = configData.getValue("logUrl");
            StringBuffer httpUrl = new StringBuffer(url);
            httpUrl.append("api/torder");
            String logKey = configData.getValue("logKey");
            String logSecret = configData.getValue("logSecret");
            String advChannel = configData.getValue("advChannel");

            Map<String, Object> map = new HashMap<String, Object>();
            // Requires a login result; it is null until setLoginResult runs.
            map.put("userId", loginResult.getUserId());
            map.put("productId", params.getProductId());
            map.put("gameZoneId", params.getServerId());
            map.put("roleId", params.getRoleId());
            map.put("roleName", params.getRoleName());
            map.put("roleLevel", params.getRoleLevel());
            map.put("money", params.getMoney());
            map.put("appKey", logKey);
            map.put("channel", advChannel);
            // device
            map.put("device", DeviceUtil.getLocalMacAddress(context) + "#" + DeviceUtil.getAndroidId(context));
            map.put("deviceNo", DeviceUtil.getDeviceId(context));

            // order info
            map.put("gameOrderId", params.getOrderId());
            map.put("cpPrivateInfo", params.getrExInfo());
            // exInfo
            JSONObject exInfo = new JSONObject().put("goods_name", params.getProductName())
                    .put("role_name", params.getRoleName()).put("roleId", params.getRoleId())
                    .put("roleLevel", params.getRoleLevel()).put("serverId", params.getServerId());
            // exInfo travels as a JSON string holding goods name, role name, id and level, and
            // server id.
            map.put("exInfo", exInfo.toString());
            // notify url
            map.put("notifyUrl", params.getNotifyUrl());
            // sign
            StringBuffer buffer = new StringBuffer();
            // The signature is the MD5 of userId, productId, channel, serverId, roleId, orderId,
            // money, logKey and logSecret joined in that order with no separators. logSecret
            // appears only here and is never put in the map.
            buffer.append(loginResult.getUserId()).append(params.getProductId()).append(advChannel)
                    .append(params.getServerId()).append(params.getRoleId()).append(params.getOrderId())
                    .append(params.getMoney()).append(logKey).append(logSecret);
            map.put("sign", CryptogramUtil.encryptMD5(buffer.toString()));
            // Logs the pay params and the order URL before sending.
            Log.w(TAG, params.toString());
            Log.e(TAG, httpUrl.toString());
            // OrderCallback receives the callback and params to handle the order response
            // asynchronously.
            HttpConnectionUtil.asyncConnect(httpUrl.toString(), map, HttpConnectionUtil.HttpMethod.POST, null, new OrderCallback(this, callBack, params));
        } catch (JSONException e) {
        }
    }

    /**
     * 防沉迷监听。
     *
     * @param activity
     * @param callBack
     */
    public void antiAddiction(final Activity activity, final GameAntiAddictionCallBack callBack) {
        // AntiAddictionRunnable registers the callback and starts anti-addiction on the UI thread.
        activity.runOnUiThread(new AntiAddictionRunnable(this, callBack, activity));
    }

    /**
     * 浮点显示/隐藏
     *
     * @param isVisible
     */
    public void setFloatVisible(final boolean isVisible) {
        // Uses the stored context rather than an argument, so initSDK or setContext must have run.
        context.runOnUiThread(new FloatVisibleRunnable(this, isVisible));
    }

    public void share(Activity activity, ShareParams params, GameShareCallBack callBack) {
        // share, parise and invite each replace their stored callback, then delegate to
        // ShareComponent.
        listenerManager.setShareCallBack(callBack);
        ShareComponent.getInstance().share(activity, params);
    }

    public void parise(Activity activity, PariseParams params, GamePariseCallBack callBack) {
        listenerManager.setPariseCallBack(callBack);
        ShareComponent.getInstance().parise(activity, params);
    }

    public void invite(Activity activity, InviteParams params, GameInviteCallBack callBack) {
        listenerManager.setInviteCallBack(callBack);
        ShareComponent.getInstance().invite(activity, params);
    }

    /**
     * @return the initCallBack
     */
    public GameInitCallBack getInitCallBack() {
        // Every getter delegates to the listener manager and throws a NullPointerException before
        // initSDK has created it.
        return listenerManager.getInitCallBack();
    }

    /**
     * @return the loginCallBack
     */
    public GameLoginCallBack getLoginCallBack() {
        return listenerManager.getLoginCallBack();
    }

    /**
     * @return the exitCallBack
     */
    public GameExitCallBack getExitCallBack() {
        return listenerManager.getExitCallBack();
    }

    public GameInviteCallBack getInviteCallBack() {
        return listenerManager.getInviteCallBack();
    }

    /**
     * @return the shareCallBack
     */
    public GameShareCallBack getShareCallBack() {
        return listenerManager.getShareCallBack();
    }

    /**
     * @return the submitDataCallBack
     */
    public GameSubmitDataCallBack getSubmitDataCallBack() {
        return listenerManager.getSubmitDataCallBack();
    }

    public GameSetDataBack getSetDataCallBack() {
        return listenerManager.getSetDataBack();
    }

    /**
     * @return the antiAddictionCallBack
     */
    public GameAntiAddictionCallBack getAntiAddictionCallBack() {
        return listenerManager.getAntiAddictionCallBack();
    }

    /**
     * @return the pariseCallBack
     */
    public GamePariseCallBack getPariseCallBack() {
        return listenerManager.getPariseCallBack();
    }

    /**
     * @return the payCallBack
     */
    public GamePayCallBack getPayCallBack() {
        return listenerManager.getPayCallBack();
    }

    public SDKChangeAccCallBack getChangeAcountCallBack() {
        return listenerManager.getChangeAcountCallBack();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1001 triggers payCancel on the stored pay callback before the listener sees
        // the result. A pay callback must have been registered by startPay, or this throws.
        if (resultCode == 1001) {
            listenerManager.getPayCallBack().payCancel();
        }
        if(activityListener != null) {
            activityListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onBackPressed() {
        if(activityListener != null) {
            activityListener.onBackPressed();
        }
    }

    /**
     * Each lifecycle method forwards only when setActivityCallback has supplied a listener;
     * otherwise it does nothing.
     */
    public void onCreate(Bundle savedInstanceState) {
        if(activityListener != null) {
            activityListener.onCreate(savedInstanceState);
        }
    }

    public void onPause() {
        if(activityListener != null) {
            activityListener.onPause();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if(activityListener != null) {
            activityListener.onSaveInstanceState(outState);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if(activityListener != null) {
            activityListener.onConfigurationChanged(newConfig);
        }
    }

    public void onResume() {
        if(activityListener != null) {
            activityListener.onResume();
        }
    }

    public void onStart() {
        if(activityListener != null) {
            activityListener.onStart();
        }
    }

    public void onRestart() {
        if(activityListener != null) {
            activityListener.onRestart();
        }
    }

    public void onNewIntent(Intent intent) {
        if(activityListener != null) {
            activityListener.onNewIntent(intent);
        }
    }

    public void onStop() {
        if(activityListener != null) {
            activityListener.onStop();
        }
    }

    public void onDestroy() {
        if(activityListener != null) {
            activityListener.onDestroy();
        }
    }

    public final Activity getContext() {
        return context;
    }

    public final void setContext(Activity context) {
        this.context = context;
    }

    public final SDKConfigData getSDKParams() {
        return configData;
    }

    /**
     * Registering the adapter here turns lifecycle forwarding on; passing null turns it off.
     */
    public final void setActivityCallback(ActivityListenerAdapter activityListenerAdapter) {
        activityListener = activityListenerAdapter;
    }

}
