package com.ralrara.game.snake.module.login;

public interface WxLoginCallback {
    void onWxLoginSuccess(String access_token, String open_id);
    void onWxLoginFailed(String error);
}
