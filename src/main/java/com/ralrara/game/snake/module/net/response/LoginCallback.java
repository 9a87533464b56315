/*
 * Notified by LoginHandler of login success or of a failure reason.
 */
package com.ralrara.game.snake.module.net.response;

public interface LoginCallback {

    void onSuccess();

    void onError(String reason);

}
