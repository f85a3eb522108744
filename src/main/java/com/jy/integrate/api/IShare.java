/*
 * Share, invite and praise actions, each taking the activity and a parameter object of its own
 * type.
 */
package com.jy.integrate.api;

import android.app.Activity;

import com.jy.integrate.bean.InviteParams;
import com.jy.integrate.bean.PariseParams;
import com.jy.integrate.bean.ShareParams;

/**
 * 定义分享、点赞、邀请的接口。
 */
public interface IShare {
    void share(Activity activity, ShareParams params);

    void invite(Activity activity, InviteParams params);

    void parise(Activity activity, PariseParams params);
}
