/*
 * Holds shared tuning values for the snake logic as mutable statics. The static block converts the
 * four food sizes from dp to pixels once, when the class is first loaded.
 */
package com.ralrara.game.snake.module.game.ai;

import com.ralrara.game.snake.module.game.ui.DisplayUtil;

public class AiConfig {

    public static int foodSmall = 0;
    public static int foodLarge = 0;
    public static int foodMedium = 0;
    public static int foodTiny = 0;

    public static int drainInterval = 12;
    public static float cellScaleX = 4;
    public static float cellScaleY = 4;
    public static int segmentSpacing = 5;

    public static float scale = 1;

    static {
        foodSmall = DisplayUtil.dpToPx(10);
        foodLarge = DisplayUtil.dpToPx(30);
        foodMedium = DisplayUtil.dpToPx(5);
        foodTiny = DisplayUtil.dpToPx(8);
    }
}
