/*
 * Forwards a resource id to ImageDisplay.loadBitmap and returns that bitmap.
 */
package com.ralrara.game.snake.module.game.ui;

import android.graphics.Bitmap;

import com.ralrara.game.snake.helper.b.ImageDisplay;

public class BitmapLoader {
    public static Bitmap loadBitmap(int resId) {
        return ImageDisplay.loadBitmap(resId);
    }
}
