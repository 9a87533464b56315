package com.ralrara.game.snake.helper.prefs;

/**
 * Keeps the day of the last daily gift in the game's preferences.
 */
public class DailyGiftDay {
    private static final String KEY = "daily_gift_day";

    public static void fetchLastGiftDay(LastGiftDayCallback callback) {
        // Answers at once, on the caller's thread, with "" until a gift day has been saved.
        callback.onLastGiftDay(GameInfoPrefs.getInstance().getString(KEY, ""));
    }

    public static void saveLastGiftDay(String day) {
        GameInfoPrefs.getInstance().putString(KEY, day);
    }
}
