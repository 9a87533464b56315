/*
 * Wraps the game_info shared preferences in one lazily created instance. It offers boolean and
 * string reads with a default, and writes that are committed before they return. Two static
 * helpers keep the novice-gift flag under its own key; the flag reads false until it is set.
 */
package com.ralrara.game.snake.helper.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralrara.game.snake.base.SkApplication;

/**
 * The game's settings: sound, music, control hand, player name and the novice-gift flag.
 */
public class GameInfoPrefs {
    private static final String KEY_NOVICIATE_GIFT = "noviciate_gift";
    private static GameInfoPrefs instance;
    private SharedPreferences prefs;

    private GameInfoPrefs() {
        // Opens the preferences from the application instance, which must exist by the first
        // getInstance call.
        prefs = SkApplication.getInstance().getSharedPreferences("game_info", Context.MODE_PRIVATE);
    }

    public static GameInfoPrefs getInstance() {
        if (instance == null) {
            instance = new GameInfoPrefs();
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // commit writes the value to storage before returning, so it survives even if the process
        // ends right afterwards.
        prefs.edit().putBoolean(key, value).commit();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    /**
     * Reads false on a fresh install, until setNoviciateGift(true) has been called.
     */
    public static boolean hasNoviciateGift() {
        return getInstance().getBoolean(KEY_NOVICIATE_GIFT, false);
    }

    public static void setNoviciateGift(boolean bought) {
        getInstance().putBoolean(KEY_NOVICIATE_GIFT, bought);
    }
}
