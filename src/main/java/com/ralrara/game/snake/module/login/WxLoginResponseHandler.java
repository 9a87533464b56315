/*
 * Reads access_token and unionid from the top level of a WeChat response and reports them, while
 * errors go to onWxLoginFailed. Both paths call the callback directly, so it must not be null.
 */
package com.ralrara.game.snake.module.login;

import com.google.gson.JsonObject;
import com.ralrara.game.snake.module.net.response.BaseHandler;

public class WxLoginResponseHandler extends BaseHandler {
    WxLoginCallback callback;

    public WxLoginResponseHandler(WxLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void handleResponse(JsonObject jsonObject) {
        String accessToken = jsonObject.get("access_token").getAsString();
        String unionId = jsonObject.get("unionid").getAsString();
        callback.onWxLoginSuccess(accessToken, unionId);
    }

    @Override
    public void handleError(String error) {
        callback.onWxLoginFailed(error);
    }
}
