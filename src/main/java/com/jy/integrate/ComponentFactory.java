/*
 * Loads jy_sdk_config.properties from assets once, then creates components by reflection from the
 * class names listed under component keys. init must run first: it keeps the activity that each
 * component is constructed with and fills configData, which initComponent reads directly.
 */
package com.jy.integrate;

import android.app.Activity;
import android.util.Log;

import com.jy.integrate.bean.SDKConfigData;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 读取assets中的sdk配置，并按配置创建用户(0)、计费(1)、分享(2)组件。
 */
public class ComponentFactory {

    private static final String TAG = "ComponentFactory";
    private static final String CONFIG_FILE = "jy_sdk_config.properties";
    /**
     * Created lazily without locking.
     */
    private static ComponentFactory instance;
    private Activity activity;
    private SDKConfigData configData;

    public static ComponentFactory getInstance() {
        if (instance == null) {
            instance = new ComponentFactory();
        }
        return instance;
    }

    public void init(Activity activity) {
        this.activity = activity;
        getSDKConfigData(activity);
    }

    /**
     * @return assets中的配置，只在第一次调用时读取。
     */
    public SDKConfigData getSDKConfigData(Activity activity) {
        // A missing or unreadable file is logged and still yields a config, an empty one, so every
        // lookup returns null and the file is not read again.
        if (configData == null) {
            Properties properties = new Properties();
            try (InputStream in = activity.getAssets().open(CONFIG_FILE)) {
                properties.load(in);
            } catch (IOException e) {
                Log.e(TAG, "cannot read " + CONFIG_FILE, e);
            }
            configData = new SDKConfigData(properties);
        }
        return configData;
    }

    /**
     * @param type 0 用户，1 计费，2 分享。
     * @return 配置的组件实例，没有配置时为null。
     */
    public Object initComponent(int type) {
        // For type 1 the key is "component1"; an absent key returns null instead of failing.
        String className = configData.getValue("component" + type);
        if (className == null) {
            return null;
        }
        try {
            // The class needs a public constructor taking one Activity, as SimulateSDK has. A
            // missing class or constructor, or a constructor that throws, is logged and gives
            // null.
            return Class.forName(className).getConstructor(Activity.class).newInstance(activity);
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "cannot create " + className, e);
            return null;
        }
    }
}
