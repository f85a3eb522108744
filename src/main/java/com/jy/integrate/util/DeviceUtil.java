/*
 * Reads device and app identity values from Android: a generated id kept in the private
 * "jy_device" preferences, the package's versionName, the Wi-Fi MAC address and the Secure
 * ANDROID_ID. Only getDeviceId keeps state; the other methods ask the system on every call.
 */
package com.jy.integrate.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import java.util.UUID;

public class DeviceUtil {

    /**
     * @return 设备号：首次调用时生成，之后保存在本地。
     */
    public static String getDeviceId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("jy_device", Context.MODE_PRIVATE);
        String deviceId = preferences.getString("deviceId", null);
        // A stored value is found on every call after the first, so the same UUID comes back each
        // time.
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            // apply writes to disk in the background, but the in-memory preferences already hold
            // the id, so an immediate second call returns the same value.
            preferences.edit().putString("deviceId", deviceId).apply();
        }
        return deviceId;
    }

    /**
     * @return 应用的versionName。
     */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package should not fail; if it does, callers get an empty
            // string.
            return "";
        }
    }

    public static String getLocalMacAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo().getMacAddress();
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
