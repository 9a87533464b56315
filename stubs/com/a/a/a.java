// Stand-in for a text-drawable library (com.a.a.a as the code names it), which no registry here
// serves. The chain a().a().a(width).b(height).c(textSize).b().a(text, color, radius) gives a
// rounded rectangle of that size filled with the colour, with the text centred on it in white or
// black, whichever reads better on the fill.
package com.a.a;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class a extends Drawable {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final int width;
    private final int height;
    private final int radius;

    private a(Builder builder, String text, int color, int radius) {
        this.text = text;
        this.width = builder.width;
        this.height = builder.height;
        this.radius = radius;
        fill.setColor(color);
        boolean light = Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 > 128000;
        textPaint.setColor(light ? Color.BLACK : Color.WHITE);
        textPaint.setTextSize(builder.textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Starts a builder. */
    public static Builder a() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawRoundRect(new RectF(bounds), radius, radius, fill);
        float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, bounds.exactCenterX(), baseline, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        fill.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fill.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {
        int width = -1;
        int height = -1;
        int textSize = 32;

        /** Begins the size settings. */
        public Builder a() {
            return this;
        }

        /** Width in pixels. */
        public Builder a(int width) {
            this.width = width;
            return this;
        }

        /** Height in pixels. */
        public Builder b(int height) {
            this.height = height;
            return this;
        }

        /** Text size in pixels. */
        public Builder c(int textSize) {
            this.textSize = textSize;
            return this;
        }

        /** Ends the size settings. */
        public Builder b() {
            return this;
        }

        /** The rounded rectangle with the text, in the colour, corners of the radius in pixels. */
        public a a(String text, int color, int radius) {
            return new a(this, text, color, radius);
        }
    }
}
