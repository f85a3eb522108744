/*
 * Handles the install button of the update prompt. It opens the downloaded APK with the system
 * package installer, then finishes the Activity that DownloadUtil stored.
 */
package com.jy.integrate.network;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

final class InstallClickListener implements DialogInterface.OnClickListener {
    private final String apkPath;

    InstallClickListener(InstallPromptTask installPromptTask, String apkPath) {
        this.installPrompt = installPromptTask;
        this.apkPath = apkPath;
    }

    final InstallPromptTask installPrompt;

    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A file URI from the local path, tagged with the APK MIME type so the system offers its
        // package installer.
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        installPrompt.downloadUtil.context.startActivity(intent);
        // The Activity is finished right after the installer is launched, through the same stored
        // context.
        installPrompt.downloadUtil.context.finish();
    }
}
