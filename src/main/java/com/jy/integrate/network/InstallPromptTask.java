/*
 * Shown on the UI thread by DownloadUtil.downloadFinish, this builds a dialog asking whether to
 * install the downloaded update. Its install button opens the APK at apkPath, and its exit button
 * finishes the Activity.
 */
package com.jy.integrate.network;

import android.app.AlertDialog;

final class InstallPromptTask implements Runnable {
    private final String apkPath;

    InstallPromptTask(DownloadUtil downloadUtil, String apkPath) {
        this.downloadUtil = downloadUtil;
        this.apkPath = apkPath;
    }

    final DownloadUtil downloadUtil;

    public final void run() {
        // Not cancelable, so the back key cannot close the dialog; either button ends in finish()
        // on the stored Activity.
        new AlertDialog.Builder(downloadUtil.context).setMessage("更新已下载完毕，是否安装？").setCancelable(false)
            .setPositiveButton("安装", new InstallClickListener(this, apkPath))
            .setNegativeButton("退出", new CancelClickListener(this)).show();
    }
}
