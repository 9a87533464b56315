/*
 * Told by LoadingView once login has finished and the bar shows 100.
 */
package com.ralrara.game.snake.module.home;

public interface LoadingCallback {
    void onFinished();
}
