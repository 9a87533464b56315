/*
 * Receives the parsed activity from ActivityHandler, or a failure reason.
 */
package com.ralrara.game.snake.module.net.response;

public interface ActivityCallback {
    void onActivity(ActivityInfo info);
    void onError(String reason);
}
