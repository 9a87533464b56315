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
        String access_token = jsonObject.get("access_token").getAsString();
        String open_id = jsonObject.get("unionid").getAsString();
        callback.onWxLoginSuccess(access_token, open_id);
    }

    @Override
    public void handleError(String error) {
        callback.onWxLoginFailed(error);
    }
}
