package com.ralrara.game.snake.module.utils;

import android.content.Context;

import com.ralrara.game.snake.module.game.ui.DisplayUtil;

public class DpUtil {

    // dp to px at the application's density (DisplayUtil reads it once).
    public static int dp(Context context, float dpValue) {
        return DisplayUtil.dpToPx(dpValue);
    }

    /**
     * Same value as dp().
     */
    public static int dpToPx(Context context, float dpValue) {
        return dp(context, dpValue);
    }
}
