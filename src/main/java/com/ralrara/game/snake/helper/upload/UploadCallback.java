/*
 * Token callback that links the two upload steps. On success it uploads the stored local path with
 * the token and domain, passing a null key. On failure it forwards the error to the listener.
 */
package com.ralrara.game.snake.helper.upload;

import com.ralrara.game.snake.module.net.response.TokenCallback;

class UploadCallback implements TokenCallback {
    final QiniuUploader uploader;
    final String localPath;
    final UploadListener listener;

    UploadCallback(QiniuUploader uploader, String localPath, UploadListener listener) {
        this.uploader = uploader;
        this.localPath = localPath;
        this.listener = listener;
    }

    @Override
    public void onError(String error) {
        listener.onError(error);
    }

    @Override
    public void onSuccess(String token, String domain) {
        uploader.uploadWithProgress(localPath, null, token, domain, listener);
    }
}
