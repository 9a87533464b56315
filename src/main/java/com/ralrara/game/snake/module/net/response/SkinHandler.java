/*
 * Reads the data.skin integer array into a price list, keeping array order, and passes it with the
 * re-serialized JSON to the callback. The static parser also accepts a stored JsonObject. A null
 * object yields no callback.
 */
package com.ralrara.game.snake.module.net.response;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class SkinHandler extends BaseHandler {

    SkinCallback callback;

    public SkinHandler(SkinCallback callback) {
        this.callback = callback;
    }

    public static void parseSkins(JsonObject json, SkinCallback callback) {
        if (json != null) {
            JsonObject data = json.get("data").getAsJsonObject();
            JsonArray skinArray = data.get("skin").getAsJsonArray();
            ArrayList<Integer> skinPrices = new ArrayList<>();
            for (JsonElement element : skinArray) {
                // Each element must be an integer: [0, 300, 500] becomes [0, 300, 500]. A
                // non-numeric entry throws, and the callback is not reached.
                int price = element.getAsInt();
                skinPrices.add(price);
            }
            callback.onSkins(json.toString(), skinPrices);
        }
    }

    @Override
    public void handleResponse(JsonObject json) {
        parseSkins(json, callback);
    }

    @Override
    public void handleError(String reason) {
        callback.onError(reason);
    }
}
