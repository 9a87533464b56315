/*
 * Caches screen width and height in pixels from the default display the first time each is asked
 * for, with 0 meaning not yet read, and converts dp to pixels with the density read once at class
 * load. The cache is never refreshed, so later size changes are not seen.
 */
package com.ralrara.game.snake.module.game.ui;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import com.ralrara.game.snake.base.SkApplication;

public class DisplayUtil {
    private static float density = SkApplication.getInstance().getResources().getDisplayMetrics().density;
    private static int screenWidthPx;
    private static int screenHeightPx;

    public static int getScreenWidth() {
        int widthPx;
        if (screenWidthPx != 0) {
            widthPx = screenWidthPx;
        } else {
            WindowManager wm = (WindowManager) SkApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
            Display disp = wm.getDefaultDisplay();
            Point size = new Point();
            disp.getSize(size);
            screenWidthPx = size.x;
            widthPx = screenWidthPx;
        }
        return widthPx;
    }

    public static int dpToPx(float dpValue) {
        // Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5,
        // so 28 px.
        return (int) (dpValue * density + 0.5F);
    }

    public static int getScreenHeight() {
        int heightPx;
        if (screenHeightPx != 0) {
            heightPx = screenHeightPx;
        } else {
            WindowManager wm = (WindowManager) SkApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
            Display disp = wm.getDefaultDisplay();
            Point size = new Point();
            disp.getSize(size);
            screenHeightPx = size.y;
            heightPx = screenHeightPx;
        }
        return heightPx;
    }
}
