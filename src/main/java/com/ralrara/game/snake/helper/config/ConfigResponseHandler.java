/*
 * Reads the data member of a config reply into a ConfigInfo with Gson and passes it on to the
 * callback together with its time. A failed request passes its reason to the callback instead.
 */
package com.ralrara.game.snake.helper.config;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralrara.game.snake.module.net.response.BaseHandler;

public class ConfigResponseHandler extends BaseHandler {
    private final ConfigCallback callback;

    public ConfigResponseHandler(ConfigCallback callback) {
        this.callback = callback;
    }

    @Override
    public void handleResponse(JsonObject json) {
        ConfigInfo info = new Gson().fromJson(json.get("data"), ConfigInfo.class);
        callback.onSuccess(info.time, info);
    }

    @Override
    public void handleError(String reason) {
        callback.onError(reason);
    }
}
