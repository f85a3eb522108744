/*
 * Static lookup of the current channel held by SDKJY.
 */
package com.jy.integrate.util;

import android.content.Context;

import com.jy.integrate.api.SDKJY;

public class ChannelUtil {

    /**
     * @return 子渠道号，取自sdk配置。
     */
    public static String getChannel(Context context) {
        return SDKJY.getInstance().getCurrChannel();
    }
}
