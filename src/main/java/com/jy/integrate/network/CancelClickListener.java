/*
 * Handles the exit button of the install prompt. It finishes the Activity that DownloadUtil stored
 * on its latest download call, reached through the prompt task.
 */
package com.jy.integrate.network;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    CancelClickListener(InstallPromptTask installPromptTask) {
        this.installPrompt = installPromptTask;
    }

    final InstallPromptTask installPrompt;

    public final void onClick(DialogInterface dialog, int which) {
        installPrompt.downloadUtil.context.finish();
    }
}
