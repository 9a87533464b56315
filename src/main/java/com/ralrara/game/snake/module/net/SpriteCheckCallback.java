package com.ralrara.game.snake.module.net;

/**
 * The answer to a free-sprite check. DailyGiftChecker only ever answers false; when it grants, it
 * reports to its PayCallback instead.
 */
public interface SpriteCheckCallback {
    /**
     * false: no free sprites now, so the caller offers to buy some.
     */
    void onResult(boolean hasSprite);
}
