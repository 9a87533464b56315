package com.ralrara.game.snake.helper.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralrara.game.snake.base.SkApplication;

/**
 * Per-user values kept on the device, such as the last own avatar picture.
 */
public class UserPrefs {
    private static UserPrefs instance;
    private SharedPreferences prefs;

    private UserPrefs() {
        // A separate file from game_info and snake_device.
        prefs = SkApplication.getInstance().getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
    }

    public static UserPrefs getInstance() {
        if (instance == null) {
            instance = new UserPrefs();
        }
        return instance;
    }

    // Never null: a missing key gives "".
    public String getValue(String key) {
        return prefs.getString(key, "");
    }

    public void putValue(String key, String value) {
        // commit writes synchronously, so the value is on disk when the call returns.
        prefs.edit().putString(key, value).commit();
    }
}
