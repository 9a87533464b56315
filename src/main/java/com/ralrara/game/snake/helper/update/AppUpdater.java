/*
 * Checks the server for a newer build and drives its download and install. checkUpdate posts to
 * the upgrade URL; a reply with needUpdate set is stored and shown in UpdateDialogActivity one
 * second later. downloadOrInstall installs the APK at apkPath if its hash matches, and otherwise
 * enqueues a download. DownloadReceiver, registered through registerReceiver, handles the
 * completion broadcast. All state lives on one lazily created instance that the package's helpers
 * share.
 */
package com.ralrara.game.snake.helper.update;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ralrara.game.snake.base.SkApplication;
import com.ralrara.game.snake.module.net.ApiClient;
import com.ralrara.game.snake.module.net.ApiUrls;

import java.io.File;

public class AppUpdater {
    /**
     * Static so DownloadReceiver can read it; it is set when the instance is built.
     */
    static String apkPath;
    public static AppUpdater instance;
    /**
     * Tells the receiver what to do after a download: false installs at once, true reopens the
     * dialog.
     */
    boolean autoDownload = false;
    /**
     * Id returned by enqueue, compared with the id in each completion broadcast.
     */
    long downloadId;
    UpdateInfo updateInfo;

    private DownloadReceiver receiver = new DownloadReceiver(this);

    private AppUpdater() {
        initApkPath();
    }

    public static AppUpdater getInstance() {
        if (instance == null) {
            instance = new AppUpdater();
        }
        return instance;
    }

    private void requestUpdateInfo(UpdateCallback callback) {
        ApiClient.post(ApiUrls.UPGRADE_URL, null, new UpdateRequestHandler(this, callback));
    }


    private void startDownload(String url, boolean showNotification) {
        DownloadManager manager = (DownloadManager) SkApplication.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        if (showNotification) {
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }
        // Saves to apkPath, the same file that verifyApk hashes and installApk opens.
        request.setDestinationUri(Uri.fromFile(new File(apkPath)));
        downloadId = manager.enqueue(request);
    }

    void installApk(String apkPath) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Android 7 and later refuse a file:// URI handed to another app; older installers take only that.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? ApkProvider.APK_URI : Uri.parse("file://" + apkPath);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is set because the intent is started through SkApplication rather than an
        // activity. The read grant lets the installer open the provider URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        SkApplication.getInstance().startActivity(intent);
    }

    private void initApkPath() {
        try {
            // If getExternalFilesDir returns null, the resulting exception falls back to a path
            // under the public Downloads folder.
            apkPath = SkApplication.getInstance().getExternalFilesDir(null).getAbsolutePath() + "/snake.apk";
        } catch (Exception e) {
            e.printStackTrace();
            apkPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/snake/snake.apk";
        }
    }


    public void registerReceiver(Activity activity) {
        activity.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    public void handleUpdateInfo(UpdateInfo updateInfo) {
        if (updateInfo.needUpdate) {
            this.updateInfo = updateInfo;
            // Posted to the main looper with a 1000 ms delay, so the dialog launches on the UI
            // thread whichever thread delivers the reply.
            new Handler(Looper.getMainLooper()).postDelayed(new ShowDialogTask(this), 1000);
        }
    }

    public boolean verifyApk(String hash) {
        File file = new File(apkPath);
        if (file.exists()) {
            try {
                // Any read or hashing error counts as a failed check.
                if (QiniuEtag.hashFile(file).equals(hash)) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public void checkUpdate() {
        requestUpdateInfo(new UpdateCheckCallback(this));
    }


    public void unregisterReceiver(Activity activity) {
        activity.unregisterReceiver(receiver);
    }


    public void downloadOrInstall() {
        // Requires handleUpdateInfo to have stored updateInfo first. A file already on disk with
        // the expected hash is installed without downloading again.
        if (verifyApk(updateInfo.fileHash)) {
            installApk(apkPath);
        } else {
            autoDownload = false;
            Toast.makeText(SkApplication.getInstance(), "下载中", Toast.LENGTH_SHORT).show();
            startDownload(updateInfo.url, true);
        }
    }
}
