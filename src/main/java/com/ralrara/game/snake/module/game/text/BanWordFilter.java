package com.ralrara.game.snake.module.game.text;

import android.util.Log;

import com.google.gson.JsonObject;
import com.ralrara.game.snake.base.JsonPreferenceStore;
import com.ralrara.game.snake.module.net.ApiClient;
import com.ralrara.game.snake.module.net.ApiUrls;
import com.ralrara.game.snake.module.net.response.BanWordCallback;
import com.ralrara.game.snake.module.net.response.BanWordHandler;

import java.util.ArrayList;

/**
 * Checks nicknames against the server's banned words. The list stored last time is used at once;
 * the first getInstance() also asks the server for the current one.
 */
public class BanWordFilter extends JsonPreferenceStore implements BanWordCallback {
    private static BanWordFilter instance;
    private ArrayList<String> words = new ArrayList<>();

    private BanWordFilter() {
        // On the first run nothing is stored yet and the list stays empty, so every name passes
        // until the server's list arrives.
        JsonObject cached = load();
        if (cached != null) {
            BanWordHandler.parseBanWords(cached, this);
        }
        // Sent on every construction, which getInstance() allows only once; the stored list is in
        // use while the request is out.
        ApiClient.post(ApiUrls.BAN_WORD_URL, null, new BanWordHandler(this));
    }

    public static BanWordFilter getInstance() {
        if (instance == null) {
            instance = new BanWordFilter();
        }
        return instance;
    }

    @Override
    public String getKey() {
        return "ban_word.a";
    }

    // False when the name contains a banned word.
    public boolean checkNickname(String nickname) {
        // Case-sensitive substring match: an empty list accepts every name, and an empty string in
        // the list rejects every name.
        for (String word : words) {
            if (nickname.contains(word)) {
                return false;
            }
        }
        return true;
    }

    public boolean isAllowed(String nickname) {
        return checkNickname(nickname);
    }

    @Override
    public void onWords(String json, int version, ArrayList<String> words) {
        // The raw reply is saved before the list is swapped, so the next start's constructor
        // parses the same words.
        save(json);
        this.words = words;
    }

    @Override
    public void onError(String reason) {
        // The stored list stays in use.
        Log.i("999", "----->ban words not updated: " + reason);
    }
}
