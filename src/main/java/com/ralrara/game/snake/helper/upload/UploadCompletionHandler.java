package com.ralrara.game.snake.helper.upload;

import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

/**
 * Hands the uploaded file's public URL (the bucket's domain + the key Qiniu gave it) to the
 * listener, or Qiniu's error.
 */
class UploadCompletionHandler implements UpCompletionHandler {
    final QiniuUploader uploader;
    final String domain;
    final UploadListener listener;

    UploadCompletionHandler(QiniuUploader uploader, String domain, UploadListener listener) {
        this.uploader = uploader;
        this.domain = domain;
        this.listener = listener;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        Log.d(uploader.tag, "七牛上传complete:" + info + "\n" + key);
        // A failed isOK also covers network failures; info.error carries Qiniu's message.
        if (info.isOK()) {
            // The upload sends no key, so the one Qiniu chose is in its reply.
            String fileKey = response.optString("key", key);
            // The key is appended as it is, so domain must already end with the separator the URL
            // needs.
            listener.onSuccess(domain + fileKey, fileKey);
        } else {
            listener.onError(info.error);
        }
    }
}
