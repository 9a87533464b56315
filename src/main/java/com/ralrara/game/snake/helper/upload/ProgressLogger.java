/*
 * Upload progress handler that only writes each percent value and key to the debug log under the
 * uploader's tag.
 */
package com.ralrara.game.snake.helper.upload;

import android.util.Log;

import com.qiniu.android.storage.UpProgressHandler;

class ProgressLogger implements UpProgressHandler {
    final QiniuUploader uploader;

    ProgressLogger(QiniuUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public void progress(String key, double percent) {
        Log.d(uploader.tag, "a 七牛上传progress:" + percent + "\n" + key);
    }
}
