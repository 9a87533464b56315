/*
 * Maps pixel sizes to world units using the screen width read at class load and the settable
 * worldScale, and gives the angle, 0 to π radians, between two vectors.
 */
package com.ralrara.game.snake.module.game.ui;

public class MathHelper {
    private static final int screenWidth = DisplayUtil.getScreenWidth();
    private static final int screenHeight = DisplayUtil.getScreenHeight();
    public static float worldScale;
    public static float pixelRatio;
    public static float aspectRatio;

    public static float pixelsToWorld(float pixels) {
        // A full screen width spans 2 units before scaling: 540 px on a 1080 px screen gives 1.0 *
        // worldScale.
        float normalized = pixels / screenWidth * 2.0F;
        return normalized * worldScale;
    }

    public static float angleBetween(float x1, float y1, float x2, float y2) {
        float dot = x1 * x2 + y1 * y2;
        float mag1 = (float) Math.sqrt(x1 * x1 + y1 * y1);
        float mag2 = (float) Math.sqrt(x2 * x2 + y2 * y2);
        float cosTheta = dot / (mag1 * mag2);
        return (float) Math.acos(cosTheta);
    }
}
