/*
 * Runs on the main looper and turns the DownloadManager status snapshots posted by DownloadUtil's
 * observer into UI feedback. msg.what is the status, and the Bundle carries the byte counts,
 * title, local file name and failure reason. A failure removes the download and toasts the reason.
 * A running download updates the dialog's percentage. Success closes the dialog, starts the
 * install prompt and saves the download id and file name so a later download call can reuse the
 * file.
 */
package com.jy.integrate.network;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

final class DownloadHandler extends Handler {
    DownloadHandler(DownloadUtil downloadUtil, Looper looper) {
        super(looper);
        this.downloadUtil = downloadUtil;
    }

    final DownloadUtil downloadUtil;

    public final void handleMessage(Message msg) {
        Bundle bundle = msg.getData();
        long bytesDL = bundle.getLong("bytesDL");
        long fileSize = bundle.getLong("fileSize");
        String title = bundle.getString("title");
        String fileName = bundle.getString("fileName");
        int reason = bundle.getInt("reason");
        StringBuilder progress = new StringBuilder();
        progress.append("(");
        // Sizes are shown in MiB with two decimals: 5242880 of 10485760 bytes gives
        // "(5.00MB/10.00MB)".
        progress.append(String.format("%.2f", bytesDL / (1024.0 * 1024)));
        progress.append("MB/");
        progress.append(String.format("%.2f", fileSize / (1024.0 * 1024)));
        progress.append("MB)");
        switch (msg.what) {
            case DownloadManager.STATUS_FAILED:
            downloadUtil.progressDialog.setMessage(title+"\n出现错误"+progress);
            // The failed entry is dropped from DownloadManager by downloadUtil.downloadId, the id
            // this instance enqueued.
            downloadUtil.downloadManager.remove(downloadUtil.downloadId);
            // Three reasons get a localized message and the others listed show the constant's
            // name. Any other reason value reaches default and shows no toast.
            switch (reason) {
                case DownloadManager.ERROR_CANNOT_RESUME:
                    Toast.makeText(downloadUtil.context, "ERROR_CANNOT_RESUME",
                    Toast.LENGTH_LONG).show();
                    break;
                case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                    Toast.makeText(downloadUtil.context, "ERROR_DEVICE_NOT_FOUND",Toast.LENGTH_LONG).show();
                    break;
                case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
                    Toast.makeText(downloadUtil.context, "ERROR_FILE_ALREADY_EXISTS",Toast.LENGTH_LONG).show();
                    break;

                case DownloadManager.ERROR_FILE_ERROR:
                    Toast.makeText(downloadUtil.context, "文件错误",
                        Toast.LENGTH_LONG).show();
                    break;
                case DownloadManager.ERROR_HTTP_DATA_ERROR:
                    Toast.makeText(downloadUtil.context, "ERROR_HTTP_DATA_ERROR",Toast.LENGTH_LONG).show();
                    break;
                case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                    Toast.makeText(downloadUtil.context, "SD卡空间不足",
                        Toast.LENGTH_LONG).show();
                    break;
                case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
                    Toast.makeText(downloadUtil.context, "ERROR_TOO_MANY_REDIRECTS",Toast.LENGTH_LONG).show();
                    break;
                case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                    Toast.makeText(downloadUtil.context, "ERROR_UNHANDLED_HTTP_CODE",Toast.LENGTH_LONG).show();
                    break;
                case DownloadManager.ERROR_UNKNOWN:
                    Toast.makeText(downloadUtil.context, "未知错误", Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
            break;
        // PAUSED arrives while the download waits, for example for the Wi-Fi network the request
        // is limited to. A toast fires on every observer change in this state.
        case DownloadManager.STATUS_PAUSED:
            // 等待网络
            downloadUtil.progressDialog.setMessage(title+"\n等待网络"+progress);
            Toast.makeText(downloadUtil.context, "等待网络",
                    Toast.LENGTH_LONG).show();
            break;
        case DownloadManager.STATUS_PENDING:
            // 准备下载
            downloadUtil.progressDialog.setMessage(title+"\n准备下载"+progress);
            Toast.makeText(downloadUtil.context, "准备下载", Toast.LENGTH_LONG).show();
            break;
        case DownloadManager.STATUS_RUNNING:
            // 下载中，显示进度条
            downloadUtil.progressDialog.setMessage(title+"\n下载更新中"+progress);
            // Long arithmetic before the int cast: 5242880 of 10485760 bytes gives
            // 5242880*100/10485760 = 50.
            int pro = (int) (bytesDL * 100 / fileSize);
            downloadUtil.progressDialog.setProgress(pro);
            break;
        case DownloadManager.STATUS_SUCCESSFUL:
            // 下载成功，取消dialog，安装应用
            // 取消对话框
            downloadUtil.progressDialog.cancel();
            downloadUtil.progressDialog.dismiss();
            // 安装应用程序
            downloadUtil.downloadFinish(fileName);
            // 保存已下载的ID
            SharedPreferences sharedPreferences = downloadUtil.context.getSharedPreferences(
                    "checkVerion", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong("downloadId", downloadUtil.downloadId);
            editor.putString("fileName", fileName);
            editor.commit();
            break;
        default:
           break;
        }
        // Handler's base handleMessage is empty, so this call does not change the outcome.
        super.handleMessage(msg);
    }
}
