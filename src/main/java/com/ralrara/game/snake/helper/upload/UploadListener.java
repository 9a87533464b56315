/*
 * Result of an upload: either an error message, or the stored file's path and key.
 */
package com.ralrara.game.snake.helper.upload;

public interface UploadListener {

    void onError(String error);

    void onSuccess(String qiniuFilePath, String qiniuFileKey);

}
