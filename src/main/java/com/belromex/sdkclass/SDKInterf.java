package com.belromex.sdkclass;

import android.app.Activity;

import org.json.JSONObject;

/**
 * Every channel SDK implements this. SDKMain.GetCurChannelSDK picks the implementation by channel
 * number.
 */
public interface SDKInterf { //定义SDK需要提供的接口
    //退出接口
    void Exit();

    //sdk初始化接口
    void Init(Activity activity);

    //sdk参数初始化
    boolean InitParams(JSONObject inParams);

    //登录 主要返回token
    void Login(JSONObject loginParams);

    //更新角色信息
    void UpUserInfo(JSONObject userInfo);

    //注销接口
    void Logout();

    //sdk生命周期 ，，参数为类型 1 onCreate 2 onResume等
    void LifeCycle(int lifeCycleType);

}
