package com.ralrara.game.snake.helper.prefs;

public interface ThumbnailCallback {
    /**
     * The stored value, or "" when there is none.
     */
    void onThumbnailId(String id);
}
