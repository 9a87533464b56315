/*
 * Interprets a login response: a JSON-null data field means success, and anything else is a
 * failure carrying the server message. On success, a visitor's stored nickname is saved before the
 * callback runs.
 */
package com.ralrara.game.snake.module.net.response;

import com.google.gson.JsonObject;
import com.ralrara.game.snake.module.login.LoginStorage;

public class LoginHandler extends BaseHandler {

    LoginCallback callback;

    public LoginHandler(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void handleResponse(JsonObject json) {
        // A missing data field throws here, which BaseHandler reports as a data error.
        if (json.get("data").isJsonNull()) {
            if (LoginStorage.isVisitor()) {
                LoginStorage.saveVisitorNick(LoginStorage.loadUserInfo().nickname);
            }
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            // Non-null data counts as failure, and a message field must then also be present.
            String msg = json.get("message").getAsString();
            JsonObject data = json.get("data").getAsJsonObject();
            if (callback != null) {
                callback.onError(msg);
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
