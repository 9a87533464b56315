/*
 * Receives the WeChat access token and union id, or an error.
 */
package com.ralrara.game.snake.module.login;

public interface WxLoginCallback {
    void onWxLoginSuccess(String accessToken, String unionId);
    void onWxLoginFailed(String error);
}
