/*
 * Success-or-failure notification used by ResultHandler.
 */
package com.ralrara.game.snake.module.net.response;

public interface ResultCallback {

    void onSuccess();

    void onError(String reason);

}
