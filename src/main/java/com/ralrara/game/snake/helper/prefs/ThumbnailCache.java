package com.ralrara.game.snake.helper.prefs;

/**
 * Keeps the day of the last daily gift in the game's preferences.
 */
public class ThumbnailCache {
    private static final String KEY = "daily_gift_day";

    public static void fetchThumbnailId(ThumbnailCallback callback) {
        callback.onThumbnailId(GameInfoPrefs.getInstance().getString(KEY, ""));
    }

    public static void saveThumbnailId(String id) {
        GameInfoPrefs.getInstance().putString(KEY, id);
    }
}
