/*
 * Receives the raw JSON and the skin prices in array order, or an error.
 */
package com.ralrara.game.snake.module.net.response;

import java.util.ArrayList;

public interface SkinCallback {

    void onSkins(String json, ArrayList<Integer> skinPrices);

    void onError(String reason);

}
