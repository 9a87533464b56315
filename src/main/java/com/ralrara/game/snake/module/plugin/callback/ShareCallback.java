package com.ralrara.game.snake.module.plugin.callback;

/**
 * CallbackProxyHandler calls this with the first two arguments of each proxied call.
 */
public interface ShareCallback {
    /**
     * Receives the result code and message reported by the share plugin.
     */
    void onShareResult(int result, String msg);
}
