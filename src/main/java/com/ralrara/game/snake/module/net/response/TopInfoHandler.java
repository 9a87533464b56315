/*
 * Reads the endless and challenge top players from a response's data and reports both to the
 * callback in one call. An entry that is JSON null yields an empty nickname and a score of 0.
 */
package com.ralrara.game.snake.module.net.response;

import com.google.gson.JsonObject;

public class TopInfoHandler extends BaseHandler {

    TopInfoCallback callback;

    public TopInfoHandler(TopInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void handleResponse(JsonObject json) {
        JsonObject data = json.get("data").getAsJsonObject();
        String endless = "";
        String challenge = "";
        int endlessScore = 0;
        int challengeScore = 0;
        // Both keys must exist even when their value is null. For example,
        // {"nickname":"a","score":12} for endless and null for challenge gives onTopInfo("a", 12,
        // "", 0).
        if (!data.get("endless_top_info").isJsonNull()) {
            JsonObject usr = data.get("endless_top_info").getAsJsonObject();
            endless = usr.get("nickname").getAsString();
            endlessScore = usr.get("score").getAsInt();
        }
        if (!data.get("challenge_top_info").isJsonNull()) {
            JsonObject usr = data.get("challenge_top_info").getAsJsonObject();
            challenge = usr.get("nickname").getAsString();
            challengeScore = usr.get("score").getAsInt();
        }

        callback.onTopInfo(endless, endlessScore, challenge, challengeScore);
    }

    @Override
    public void handleError(String reason) {
        callback.onError(reason);
    }
}
