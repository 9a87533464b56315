/*
 * Runnable run on the downloader's thread pool that fetches a URL into a file, retrying after a
 * one-second pause. When it finishes it posts the result to the main-thread handler for the
 * listener.
 */
package com.ralrara.game.snake.module.utils;

import android.util.Log;

/**
 * tasks for downloading files.
 *
 */

class DownloadTask implements Runnable {
    final String url;
    final String savePath;
    final DownloadListener listener;
    final int retries;

    DownloadTask(String url, String savePath, int retries,DownloadListener listener) {
        this.url = url;
        this.savePath = savePath;
        this.retries = retries;
        this.listener = listener;
    }

    @Override
    public void run() {
        int count = 0;
        boolean success;
        while (true) {
            Log.i("999", "------>start load url=" + url + " count=" + count);
            success = FileDownloader.downloadFile(url, savePath);
            if (success) {
                break;
            } else {
                count++;
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Checked only after a failure, so at least one attempt is always made. It gives up
            // once failures exceed retries or the network is down: with retries=2, count reaches 3
            // after the third failure and 3>2 ends the loop.
            if (count > retries || !NetworkUtils.isNetworkAvailable()) {
                break;
            }
        }

        if (listener != null) {
            FileDownloader.mainHandler.post(new CallbackRunner(this, success));
        }
    }
}
