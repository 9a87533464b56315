package com.ralrara.game.snake.module.utils;

/**
 * listener for the download task.
 */
public interface DownloadListener {
    /**
     * Invoked on the main thread after a download finishes with all bytes written.
     */
    public void onSuccess();
    /**
     * Invoked on the main thread once every allowed attempt has failed or the network is
     * unavailable.
     */
    public void onFailure();
}
