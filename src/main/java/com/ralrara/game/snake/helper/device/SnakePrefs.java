/*
 * Lazily creates one wrapper around the snake_device shared preferences, which reads and writes
 * strings there. Each write is committed before putString returns.
 */
package com.ralrara.game.snake.helper.device;

import android.content.SharedPreferences;

import com.ralrara.game.snake.base.SkApplication;

/**
 * Keeps a second copy of the device id.
 */
public class SnakePrefs {
    private static SnakePrefs instance;
    private SharedPreferences prefs;

    private SnakePrefs() {
        // Mode 0 is private mode; the application instance must exist before the first getInstance
        // call.
        prefs = SkApplication.getInstance().getSharedPreferences("snake_device", 0);
    }

    public static SnakePrefs getInstance() {
        if (instance == null) {
            instance = new SnakePrefs();
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }
}
