/*
 * Holds a public log tag constant and nothing else.
 */
package com.jy.integrate.helper;

/**
 * 渠道收银台；它所连的计费服务不在本工程中，这里只有各回调用到的日志标签。
 */
public class PayManager {

    public static final String TAG = "PayManager";
}
