/*
 * Forwards any successful response, without reading it, as onSuccess, and forwards failures as
 * onError.
 */
package com.ralrara.game.snake.module.net.response;

import com.google.gson.JsonObject;

public class NotifyHandler extends BaseHandler {

    /**
     * No constructor sets this. It stays null unless code in the same package assigns it, and
     * while it is null both methods do nothing.
     */
    NotifyCallback callback;

    @Override
    public void handleResponse(JsonObject json) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void handleError(String reason) {
        if (callback != null) {
            callback.onError(reason);
        }
    }
}
