/*
 * When run, shows a long toast saying the system does not support downloading the update.
 */
package com.jy.integrate.network;

import android.app.Activity;
import android.widget.Toast;

final class DownloadUnsupportedTask implements Runnable {
    private final Activity activity;

    DownloadUnsupportedTask(DownloadUtil downloadUtil, Activity activity) {
        this.downloadUtil = downloadUtil;
        this.activity = activity;
    }

    final DownloadUtil downloadUtil;

    public final void run() {
        Toast.makeText(activity, "系统不支持下载更新", Toast.LENGTH_LONG).show();
    }
}
