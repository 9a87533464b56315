package com.ralrara.game.snake.helper.prefs;

/**
 * DailyGiftDay.fetchLastGiftDay calls it synchronously, before that method returns.
 */
public interface LastGiftDayCallback {
    /**
     * The stored value, or "" when there is none.
     */
    void onLastGiftDay(String day);
}
