/*
 * Receives the raw JSON plus the plugin download URL and md5, or an error.
 */
package com.ralrara.game.snake.module.net.response;

public interface PluginCallback {
    void onPlugin(String json, String url, String md5);

    void onError(String reason);
}
