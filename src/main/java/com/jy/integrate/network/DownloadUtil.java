/*
 * Downloads an update through the system DownloadManager and hands it to an install prompt.
 * download first checks the id and file name saved in the "checkVerion" preferences. If that
 * download succeeded and its file still exists, it goes straight to the prompt. Otherwise it
 * enqueues a new Wi-Fi-only request into the public Downloads directory and registers a
 * ContentObserver. On each change the observer re-queries the current id and posts a status
 * snapshot to DownloadHandler, then unregisters once the download succeeds or fails. The fields
 * are package-private because the handler, tasks and listeners read them directly.
 */
package com.jy.integrate.network;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;

public class DownloadUtil {

    private DownloadObserver downloadObserver;
    private static String TAG = DownloadUtil.class.getName();
    /**
     * Id of the download this instance enqueued, 0 until startDownload runs. The observer queries
     * by it, and DownloadHandler removes and saves it.
     */
    long downloadId = 0;
    DownloadManager downloadManager = null;
    ProgressDialog progressDialog = null;
    Handler handler =null;
    /**
     * Activity from the latest download call. Dialogs, toasts, the install intent and finish() in
     * the helper classes all go through it, so download must run before any of them.
     */
    Activity context;

    public DownloadUtil() {
        // Bound to the main looper, so DownloadHandler runs on the UI thread whatever thread the
        // observer's onChange runs on.
        handler = new DownloadHandler(this,Looper.getMainLooper());
    }

    /**
     * savePath here is the local file path from the query, not the relative name that download
     * takes.
     */
    protected void downloadFinish(String savePath) {
        this.context.runOnUiThread(new InstallPromptTask(this,savePath));
    }

    public void download(final Activity context, final String url, final String savePath) {
        this.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("checkVerion", Context.MODE_PRIVATE);
        final long  downloadId = sharedPreferences.getLong("downloadId", 0);
        String fileName = sharedPreferences.getString("fileName", "");
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query =new  DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        // A stored download is reused only when its row is SUCCESSFUL and the saved file exists.
        // Any other status, a missing file or no matching row starts a new download.
        if (c != null && c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            // The cursor is closed right after reading the status, before either branch runs.
            c.close();
            File f = new File(fileName);
            if (status == DownloadManager.STATUS_SUCCESSFUL && f.exists()) {
                //下载完成且存在，直接安装
                downloadFinish(fileName);
                return;
            } else {
                //开始下载
                startDownload(context,url,savePath);
            }
        }else{
            if (c != null) {
                c.close();
            }
            //开始下载
            startDownload(context,url,savePath);
        }
    }

    private void startDownload(final Activity context, final String url, final String savePath) {
        // DownloadManager exists from API 9, which is above FROYO. Older devices get
        // DownloadUnsupportedTask and nothing is enqueued.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            context.runOnUiThread(new DownloadStartTask(this,context,savePath));
            DownloadManager.Request r = new DownloadManager.Request(Uri.parse(url));
            // savePath is a file name relative to the public Downloads directory, not an absolute
            // path.
            r.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, savePath);
            // Limited to Wi-Fi, so on mobile data the download stays queued or paused, not failed.
            r.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
            // 设置为不可见
            r.setVisibleInDownloadsUi(false);
            // The new id overwrites the field, so the observer and handler track this download and
            // not the one read from preferences.
            downloadId = downloadManager.enqueue(r);
            // 注册内容观察者
            downloadObserver = new DownloadObserver();
            // Registered with notifyForDescendants true so changes to individual download rows
            // reach onChange. onChange then filters by downloadId.
            context.getContentResolver().registerContentObserver(
            Uri.parse("content://downloads/my_downloads"), true,
            downloadObserver);
            return;
        }
        context.runOnUiThread(new DownloadUnsupportedTask(this,context));
    }

    final class DownloadObserver extends ContentObserver {
        public DownloadObserver() {
            // A null Handler means onChange is not posted to a looper, which is why results go
            // through the main-looper handler.
            super(null);
        }

        @Override
        public void onChange(boolean selfChange) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
            int status = cursor.getInt(cursor
                    .getColumnIndex(DownloadManager.COLUMN_STATUS));
            int reason = cursor.getInt(cursor
                    .getColumnIndex(DownloadManager.COLUMN_REASON));
            String title = cursor.getString(cursor
                    .getColumnIndex(DownloadManager.COLUMN_TITLE));
            String fileName = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
            long size = cursor.getLong(cursor
                    .getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            long downloaded = cursor.getLong(cursor
                    .getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            // The status goes in what and the details go under the same Bundle keys that
            // DownloadHandler reads.
            Message msg = new Message();
            msg.what = status;
            Bundle data = new Bundle();
            data.putLong("bytesDL", downloaded);
            data.putLong("fileSize", size);
            data.putString("title", title);
            data.putString("fileName", fileName);
            data.putInt("reason", reason);
            msg.setData(data);
            handler.sendMessage(msg);
            // Unregisters only on the two end states. PENDING, RUNNING and PAUSED keep the
            // observer so progress keeps arriving.
            if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                context.getContentResolver().unregisterContentObserver(this);
            }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
    }

}
