/*
 * When run, builds a non-cancelable horizontal progress dialog titled with the save path and
 * stores it in DownloadUtil's progressDialog field before showing it.
 */
package com.jy.integrate.network;

import android.app.Activity;
import android.app.ProgressDialog;

final class DownloadStartTask implements Runnable {
    private final Activity activity;
    private final String savePath;

    DownloadStartTask(DownloadUtil downloadUtil, Activity activity, String savePath) {
        this.downloadUtil = downloadUtil;
        this.activity = activity;
        this.savePath = savePath;
    }

    final DownloadUtil downloadUtil;

    public final void run() {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle(savePath);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Progress values are out of 100, so a value of 37 fills 37 percent of the bar.
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        downloadUtil.progressDialog = progressDialog;
        progressDialog.show();
    }
}
