/*
 * Uploads a local file with the Qiniu UploadManager in two steps. upload asks GameApi for a token,
 * then UploadCallback calls uploadWithProgress. That step puts the file with progress logging and
 * hands the outcome to UploadCompletionHandler along with the domain and listener. One lazily
 * created instance holds the single UploadManager.
 */
package com.ralrara.game.snake.helper.upload;

import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.ralrara.game.snake.module.net.GameApi;

public class QiniuUploader {
    /**
     * Log tag read by ProgressLogger.
     */
    String tag = QiniuUploader.class.getSimpleName();
    private static QiniuUploader instance;
    private UploadManager uploader;

    private QiniuUploader() {
        uploader=new UploadManager();
    }

    public static QiniuUploader getInstance() {
        if(instance==null){
            instance=new QiniuUploader();
        }
        return instance;
    }

    /**
     * Runs once a token arrives; domain is only passed on to the completion handler.
     */
    final void uploadWithProgress(String localPath, String key, String token, String domain, UploadListener listener) {
        UploadOptions uploadOptions = new UploadOptions(
                null,
                null,
                false,
                new ProgressLogger(this),
                null);
        uploader.put(localPath, key, token,
                new UploadCompletionHandler(this, domain,listener),
                uploadOptions);
    }

    /**
     * Requests an upload token for the "ralrara-snake" bucket, then uploads the file at localPath.
     *
     * @param localPath local file path
     * @param listener  callback listener for uploading result
     */
    public void upload(String fileName, String mime, String localPath, UploadListener listener) {
        GameApi.requestUploadToken(fileName, mime, "ralrara-snake", new UploadCallback(this, localPath, listener));
    }
}
