/*
 * Status, success or error notifications; NotifyHandler calls only onSuccess and onError.
 */
package com.ralrara.game.snake.module.net.response;

public interface NotifyCallback {

    void onStatus(int code);

    void onSuccess();

    void onError(String reason);

}
