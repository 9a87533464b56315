/*
 * Receives the reward message text after a claim, or a failure reason.
 */
package com.ralrara.game.snake.module.net.response;

public interface ClaimCallback {
    public void onSuccess(String text);

    public void onError(String reason);
}
