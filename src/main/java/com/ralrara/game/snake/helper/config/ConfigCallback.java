/*
 * Gets the server config with its time, or the error message of a failed request.
 */
package com.ralrara.game.snake.helper.config;

public interface ConfigCallback {

    void onSuccess(String time, ConfigInfo info);

    void onError(String message);
}
