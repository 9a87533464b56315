/*
 * Receives the result of a login attempt: user info or error text.
 */
package com.ralrara.game.snake.module.login;

public interface LoginCallback {
    void onLoginSuccess(UserInfo info);
    void onLoginFailed(String error);
}
