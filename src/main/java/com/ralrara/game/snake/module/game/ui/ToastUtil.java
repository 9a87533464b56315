/*
 * Posts a toast for any non-null, non-empty message to the main looper, so callers on any thread
 * can use it.
 */
package com.ralrara.game.snake.module.game.ui;

import android.os.Handler;
import android.os.Looper;

public class ToastUtil {

    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showToast(String message) {
        if (!"".equals(message) && message != null) {
            mainHandler.post(new ToastRunnable(message));
        }
    }

}
