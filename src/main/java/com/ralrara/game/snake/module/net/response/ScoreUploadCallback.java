/*
 * Success-or-failure notification for ScoreUploadHandler.
 */
package com.ralrara.game.snake.module.net.response;

public interface ScoreUploadCallback {

    void onSuccess();

    void onError(String reason);

}
