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
    // A plain grey disc stands for a head that has no picture (yet).
    private static final ColorDrawable PLACEHOLDER = new ColorDrawable(0xFF9E9E9E);

    private static final DisplayImageOptions OPTIONS = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).build();

    private static final DisplayImageOptions PLACEHOLDER_OPTIONS = new DisplayImageOptions.Builder()
            .showImageOnLoading(PLACEHOLDER).showImageForEmptyUri(PLACEHOLDER).showImageOnFail(PLACEHOLDER)
            .cacheInMemory(true).cacheOnDisk(true).build();

    public static void display(String url, ImageView view) {
        ImageLoader.getInstance().displayImage(url, view, OPTIONS);
    }

    // An empty or null url shows the placeholder.
    public static void displayWithPlaceholder(String url, ImageView view) {
        ImageLoader.getInstance().displayImage(url, view, PLACEHOLDER_OPTIONS);
    }

    public static Bitmap loadBitmap(int resId) {
        return BitmapFactory.decodeResource(SkApplication.getInstance().getResources(), resId);
    }
}
