package com.ralrara.game.snake.module.game.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.ralrara.game.snake.module.game.ui.DisplayUtil;

import java.util.Random;

/**
 * Name labels drawn over the snakes' heads, and random names for AI snakes.
 */
public class TextBitmaps {

    private static final String[] WORDS = {
            "小青", "阿飞", "闪电", "跳跳", "豆豆", "大白", "团子", "月牙",
            "火苗", "咕噜", "小虎", "糖糖", "石头", "彩虹", "泡泡", "木木",
            "Comet", "Pebble", "Maple", "Nova", "Pixel", "Rocket", "Zigzag", "Mochi"
    };
    /**
     * One generator shared by every pick.
     */
    private static Random random = new Random();

    /**
     * Picks are independent and uniform, so two AI snakes can get the same name.
     */
    public static String pickRandomWord() {
        return WORDS[random.nextInt(WORDS.length)];
    }

    /** Label of a snake without a shield. */
    public static Bitmap createNameBitmap(String name) {
        return createLabel(name, Color.WHITE);
    }

    /** Label of a shielded snake. */
    public static Bitmap createShieldNameBitmap(String name) {
        return createLabel(name, Color.rgb(120, 220, 255));
    }

    private static Bitmap createLabel(String text, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(DisplayUtil.dpToPx(12));
        paint.setColor(color);
        // The shadow falls 1 px right and down with a 2 px radius.
        paint.setShadowLayer(2, 1, 1, Color.BLACK);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Two pixels of room on each side, so an empty name still gives a valid bitmap
        int width = (int) Math.ceil(paint.measureText(text)) + 4;
        // ascent is negative, so descent - ascent is the full line height; 4 more pixels give 2 px
        // of room above and below.
        int height = (int) Math.ceil(fm.descent - fm.ascent) + 4;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The baseline sits at 2 - ascent, so the tallest glyph starts 2 px from the top; for
        // example, an ascent of -11 puts the baseline at y = 13.
        new Canvas(bitmap).drawText(text, 2, 2 - fm.ascent, paint);
        return bitmap;
    }
}
