/*
 * Extracts the token and domain from a code-200 response for the callback. For any other code it
 * reports the server message.
 */
package com.ralrara.game.snake.module.net.response;

import com.google.gson.JsonObject;

public class TokenHandler extends BaseHandler {

    private String tag = TokenHandler.class.getSimpleName();

    private TokenCallback callback;

    public TokenHandler(TokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public void handleResponse(JsonObject json) {
        int code = json.get("code").getAsInt();
        if (code == 200) {
            JsonObject data = json.get("data").getAsJsonObject();
            // Both token and domain must be strings in data. A missing one throws, and BaseHandler
            // reports a data error.
            String token = data.get("token").getAsString();
            String domain = data.get("domain").getAsString();
            callback.onSuccess(token, domain);
        } else {
            // A non-200 code passes the response's message field as the reason.
            String message = json.get("message").getAsString();
            callback.onError(message);
        }
    }

    @Override
    public void handleError(String reason) {
        callback.onError(reason);
    }
}
