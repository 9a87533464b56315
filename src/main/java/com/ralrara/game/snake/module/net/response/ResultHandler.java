/*
 * Maps a response's code to success, or to a generic failure, for the callback. Transport and
 * server errors are forwarded unchanged.
 */
package com.ralrara.game.snake.module.net.response;

import com.google.gson.JsonObject;

public class ResultHandler extends BaseHandler {

    ResultCallback callback;

    public ResultHandler(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void handleResponse(JsonObject json) {
        // Reads code itself: any value other than 200 reports the fixed reason fail. A missing
        // code throws, and BaseHandler reports a data error.
        int code = json.get("code").getAsInt();
        if (code == 200) {
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            if (callback != null) {
                callback.onError("fail");
            }
        }
    }

    @Override
    public void handleError(String reason) {
        if (callback != null) {
            callback.onError(reason);
        }
    }
}
