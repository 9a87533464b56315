package com.ralrara.game.snake.module.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralrara.game.snake.module.game.ui.DisplayUtil;

/**
 * The steering wheel: a dial whose knob follows the finger. getAngle gives the heading it points
 * to, in radians within 0 to 2pi with y up, as Heading uses it.
 */
public class RouletteView extends View {

    /**
     * Fixed size in pixels; radius() uses this field rather than the laid-out width.
     */
    public static int width = DisplayUtil.dpToPx(150);
    public static int height = DisplayUtil.dpToPx(150);
    /** Inset of the dial inside the view, the same on both axes. */
    public static int top = DisplayUtil.dpToPx(15);
    /** Screen x of the dial's left edge, set by GameActivity's layout. */
    public int left;
    /**
     * Written on the UI thread and read by the GL thread every frame, hence volatile.
     */
    private volatile float angle;
    /**
     * Knob offset from the dial centre in pixels, screen y down; both are zero when released.
     */
    private float knobX, knobY;
    private Paint dialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RouletteView(Context context) {
        super(context);
        initPaints();
    }

    public RouletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        dialPaint.setColor(Color.argb(90, 255, 255, 255));
        knobPaint.setColor(Color.argb(200, 255, 213, 79));
    }

    public float getAngle() {
        return angle;
    }

    /**
     * With a 150 dp view and a 15 dp inset this is (150 - 30) / 2 = 60 dp.
     */
    private float radius() {
        return (width - 2 * top) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = radius();
        canvas.drawCircle(cx, cy, r, dialPaint);
        canvas.drawCircle(cx + knobX, cy + knobY, r / 3, knobPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - getWidth() / 2f;
                float dy = event.getY() - getHeight() / 2f;
                float dist = (float) Math.sqrt(dx * dx + dy * dy);
                // A touch exactly on the centre has no direction, so the last angle is kept.
                if (dist > 0) {
                    // Screen y points down, the world's up
                    double a = Math.atan2(-dy, dx);
                    // atan2 gives -pi to pi. A result of -pi/2 (straight down) becomes 3pi/2.
                    if (a < 0) {
                        a += Math.PI * 2;
                    }
                    angle = (float) a;
                    // Pins the knob to the rim. At twice the radius k is 0.5, and inside the dial
                    // k is 1.
                    float k = Math.min(dist, radius()) / dist;
                    knobX = dx * k;
                    knobY = dy * k;
                }
                break;
            // Only the knob recentres; angle keeps the last heading, so the player holds course.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                knobX = 0;
                knobY = 0;
                break;
        }
        invalidate();
        // Consumes every event so the view keeps receiving the MOVE and UP that follow a DOWN.
        return true;
    }
}
