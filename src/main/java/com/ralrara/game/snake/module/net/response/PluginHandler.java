/*
 * Reads the plugin URL and md5 from a response's data and passes them, with the re-serialized
 * JSON, to the callback. The static parser can be reused on a stored JsonObject. A null object
 * produces no call.
 */
package com.ralrara.game.snake.module.net.response;

import com.google.gson.JsonObject;

public class PluginHandler extends BaseHandler {

    /**
     * No constructor takes this, so code in the same package must assign it before a response or
     * error arrives.
     */
    PluginCallback callback;

    public static void parsePlugin(JsonObject json, PluginCallback callback) {
        if (json != null) {
            JsonObject data = json.get("data").getAsJsonObject();
            String url = data.get("plugin_url").getAsString();
            String md5 = data.get("md5").getAsString();
            callback.onPlugin(json.toString(), url, md5);
        }
    }

    @Override
    public void handleResponse(JsonObject json) {
        parsePlugin(json, callback);
    }

    @Override
    public void handleError(String reason) {
        callback.onError(reason);
    }
}
