/*
 * Puts pictures into image views through Universal-Image-Loader. Plain calls use one shared set of
 * cached options. The placeholder variant shows grey while loading, for an empty URL and on
 * failure. Resource ids are decoded into bitmaps through the application's resources.
 */
package com.ralrara.game.snake.helper.b;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralrara.game.snake.base.SkApplication;

/**
 * Shows pictures through Universal-Image-Loader, which SkApplication sets up.
 */
public class ImageDisplay {
    /**
     * Built once and shared by every plain display call; the memory and disk caches let a repeated
     * URL be served without a new download.
     */
    private static final DisplayImageOptions OPTIONS = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).build();

    public static void display(String url, ImageView view) {
        ImageLoader.getInstance().displayImage(url, view, OPTIONS);
    }

    // An empty url, a failed load and the wait show a plain grey placeholder (one per view).
    public static void displayWithPlaceholder(String url, ImageView view) {
        // The FF high byte makes the grey fully opaque.
        ColorDrawable placeholder = new ColorDrawable(0xFF9E9E9E);
        ImageLoader.getInstance().displayImage(url, view, new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholder).showImageForEmptyUri(placeholder).showImageOnFail(placeholder)
                .cacheInMemory(true).cacheOnDisk(true).build());
    }

    /**
     * Decodes at full size with default options; the application instance must already exist.
     */
    public static Bitmap loadBitmap(int resId) {
        return BitmapFactory.decodeResource(SkApplication.getInstance().getResources(), resId);
    }
}
