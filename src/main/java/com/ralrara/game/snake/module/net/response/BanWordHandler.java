/*
 * Extracts the version and the non-empty banned words from a code-200 response. It passes them,
 * with the re-serialized JSON, to the callback. The static parser can also be run directly on a
 * stored JsonObject, and then it checks the code itself.
 */
package com.ralrara.game.snake.module.net.response;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class BanWordHandler extends BaseHandler {

    BanWordCallback callback;

    public BanWordHandler(BanWordCallback callback) {
        this.callback = callback;
    }

    /**
     * Requires a code field. When called directly, exceptions from a malformed object reach the
     * caller rather than BaseHandler's catch.
     */
    public static void parseBanWords(JsonObject json, BanWordCallback callback) {
        int code = json.get("code").getAsInt();
        if (code == 200) {
            JsonObject data = json.get("data").getAsJsonObject();
            int version = data.get("ban_word_version").getAsInt();
            ArrayList<String> words = new ArrayList<>();
            JsonArray array = data.get("words").getAsJsonArray();
            int size = array.size();
            for (int i = 0; i < size; i++) {
                String word = array.get(i).getAsString();
                // Empty entries are dropped, so ["a", "", "b"] yields [a, b].
                if (!TextUtils.isEmpty(word)) {
                    words.add(word);
                }
            }
            callback.onWords(json.toString(), version, words);
        } else {
            // Non-200 codes report an empty reason.
            callback.onError("");
        }
    }

    @Override
    public void handleResponse(JsonObject json) {
        parseBanWords(json, callback);
    }

    @Override
    public void handleError(String reason) {
        callback.onError(reason);
    }
}
