/*
 * Text view that paints an outline behind its text by drawing twice per frame: first a thick bold
 * pass in strokeColor, then a normal pass in fillColor on top. For each pass the colour is written
 * into TextView's internal current-colour field through reflection and also set on the shared
 * paint. The paint's stroke, bold and shadow settings are changed before each super.onDraw call.
 */
package com.ralrara.game.snake.module.home.shop;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ralrara.game.snake.guopan.R;

import java.lang.reflect.Field;

public class StrokeTextView extends TextView {
    private boolean strokeEnabled = true;

    int fillColor, strokeColor;

    public StrokeTextView(Context context, int strokeColor, int fillColor) {
        super(context);
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context
                .obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
        fillColor = a.getColor(R.styleable.StrokeTextView_strokeFillColor, 0xFFFFFF);
        strokeColor = a.getColor(R.styleable.StrokeTextView_strokeColor, 0xFFFFFF);
        a.recycle();
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle,
            int strokeColor, int fillColor) {
        super(context, attrs, defStyle);
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
    }

    /**
     * Field initialisers run after super() returns, so this holds TextView's own paint, and
     * changes to it affect what super.onDraw draws.
     */
    TextPaint paint = getPaint();

    // Writes the current text colour field directly instead of calling setTextColor()
    private void setTextColorUseReflection(int color) {
        Field textColor;
        try {
            textColor = TextView.class.getDeclaredField("mCurTextColor");
            textColor.setAccessible(true);
            textColor.set(this, color);
            textColor.setAccessible(false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Runs even when reflection throws, so the paint colour still changes in that case.
        paint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draw the thick outline first, then the normal fill on top of it
        if (strokeEnabled) {
            setTextColorUseReflection(strokeColor);
            // FILL_AND_STROKE with a 5 px stroke widens every glyph by the stroke width, which
            // becomes the visible outline once the fill pass is drawn over it.
            paint.setStrokeWidth(5);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setFakeBoldText(true);
            paint.setShadowLayer(1, 0, 0, 0);
            super.onDraw(canvas);
            setTextColorUseReflection(fillColor);
            // Undoes the outline settings so the second pass draws plain glyphs at normal weight;
            // a zero shadow radius removes the shadow layer.
            paint.setStrokeWidth(0);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setFakeBoldText(false);
            paint.setShadowLayer(0, 0, 0, 0);
        }
        super.onDraw(canvas);
    }
}
