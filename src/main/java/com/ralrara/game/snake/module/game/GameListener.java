package com.ralrara.game.snake.module.game;

import com.ralrara.game.snake.module.game.ai.SnakeEntity;

/**
 * Events SnakeAi reports from the game thread.
 */
public interface GameListener {

    /** A snake ate a food or wreck particle. */
    void onSnakeUpdate(SnakeEntity snake);

    /** The player's round ended; true when the player died. */
    void onGameEnd(boolean died);

    /** The player killed another snake. */
    void onKill();
}
