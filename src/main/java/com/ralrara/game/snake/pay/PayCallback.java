/*
 * Receives the outcome of one PayManager purchase: success or failure.
 */
package com.ralrara.game.snake.pay;

public interface PayCallback {
    void onSuccess();
    void onFailure();
}
