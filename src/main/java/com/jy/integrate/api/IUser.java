package com.jy.integrate.api;

import android.app.Activity;

import com.jy.integrate.bean.SubmitExtraDataParams;

/**
 * 定义账号操作相关的接口。
 */
public interface IUser {

    /**
     * 初始化接口。
     *
     * @param activity
     */
    void init(Activity activity);

    /**
     * 登录接口。
     *
     * @param activity 调用登录的activity。
     * @param extra    在调用登录时需要外传的额外参数。
     */
    void login(Activity activity, String extra);

    /**
     * 设置数据。
     *
     * @param activity 调用设置数据的activity。
     * @param params   设置数据需要传入的参数。
     */
    void setData(Activity activity, SubmitExtraDataParams params);

    /**
     * 退出接口。
     *
     * @param activity 调用退出的activity。
     */
    void exit(Activity activity);

    /**
     * 防沉迷接口。
     *
     * @param activity 调用防沉迷的activity。
     */
    void antiAddiction(Activity activity);

    /**
     * 上传游戏数据。
     *
     * @param activity
     * @param params
     */
    void submitExtraData(Activity activity, SubmitExtraDataParams params);

    /**
     * 控制浮点是否可见。
     *
     * @param isVisible
     */
    void setFloatVisible(boolean isVisible);

    void switchAccount(Activity activity);

}
