/*
 * Receives the token and domain from TokenHandler, or a failure reason.
 */
package com.ralrara.game.snake.module.net.response;

public interface TokenCallback {

    void onSuccess(String token, String domain);

    void onError(String reason);

}
