/*
 * Maps a response's data object onto UserShareInfo with Gson and passes it, with the re-serialized
 * JSON, to the callback. The static parser also accepts a stored JsonObject. A null object yields
 * no callback.
 */
package com.ralrara.game.snake.module.net.response;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralrara.game.snake.module.net.entity.UserShareInfo;

public class ShareHandler extends BaseHandler {

    ShareCallback callback;

    public ShareHandler(ShareCallback callback) {
        this.callback = callback;
    }

    public static void parseShare(JsonObject json, ShareCallback callback) {
        if (json != null) {
            JsonObject data = json.get("data").getAsJsonObject();
            Gson gson = new Gson();
            // Gson fills the fields whose names match JSON keys. Absent keys leave fields at their
            // defaults, and extra keys are ignored.
            UserShareInfo info = gson.fromJson(data, UserShareInfo.class);
            callback.onShare(json.toString(), info);
        }
    }

    @Override
    public void handleResponse(JsonObject json) {
        parseShare(json, callback);
    }

    @Override
    public void handleError(String reason) {
        callback.onError(reason);
    }
}
