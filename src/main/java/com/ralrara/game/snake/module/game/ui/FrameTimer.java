/*
 * Records the wall-clock time, in milliseconds, of the latest markFrame call.
 */
package com.ralrara.game.snake.module.game.ui;

public class FrameTimer {
    private static long lastFrameTime;

    public static void markFrame() {
        lastFrameTime = System.currentTimeMillis();
    }
}
