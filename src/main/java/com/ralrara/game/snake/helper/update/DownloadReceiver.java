/*
 * Handles DownloadManager completion broadcasts for AppUpdater. A broadcast is only acted on when
 * its id equals the updater's downloadId and the file passes verifyApk against the stored
 * fileHash. autoDownload then chooses between installing at once and reopening the update dialog.
 */
package com.ralrara.game.snake.helper.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class DownloadReceiver extends BroadcastReceiver {
    final AppUpdater updater;

    DownloadReceiver(AppUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Defaults to -1 when the broadcast carries no id.
        long completeDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        Log.i("999", "------>completeDownloadId=" + completeDownloadId + " downloadId=" + updater.downloadId + " isAutoDownload=" + updater.autoDownload);
        if (completeDownloadId == updater.downloadId) {
            if (!updater.autoDownload) {
                if (updater.verifyApk(updater.updateInfo.fileHash)) {
                    updater.installApk(AppUpdater.apkPath);
                }
            } else {
                if (updater.verifyApk(updater.updateInfo.fileHash)) {
                    UpdateDialogActivity.launch(updater.updateInfo);
                }
            }
        }
    }
}
