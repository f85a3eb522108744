/*
 * Read-only view of the loaded properties; getValue returns null for any key the file lacks.
 */
package com.jy.integrate.bean;

import java.util.Properties;

/**
 * sdk配置（assets中的配置文件）。
 */
public class SDKConfigData {

    private final Properties properties;

    public SDKConfigData(Properties properties) {
        this.properties = properties;
    }

    public String getValue(String key) {
        return properties.getProperty(key);
    }
}
