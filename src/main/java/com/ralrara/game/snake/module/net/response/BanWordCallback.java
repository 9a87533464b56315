/*
 * Receives the raw JSON, the word-list version and the non-empty banned words, or an error.
 */
package com.ralrara.game.snake.module.net.response;

import java.util.ArrayList;

public interface BanWordCallback {
    void onWords(String json, int version, ArrayList<String> words);
    void onError(String reason);
}
