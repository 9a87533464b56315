package com.ralrara.game.snake.module.game;

/**
 * Settings of the current match: the mode chosen on the home screen (1 endless, 2 challenge) and
 * the number of food particles kept on the field.
 */
public class GameSettings {

    private static int gameType = 1;
    private static int foodCount = 300;

    /**
     * Takes effect only for emitters built afterwards; ParticleEmitter reads the count once, in
     * its constructor.
     */
    public static void init(int foods) {
        foodCount = foods;
    }

    public static int getFoodCount() {
        return foodCount;
    }

    public static void setGameType(int type) {
        gameType = type;
    }

    public static int getGameType() {
        return gameType;
    }
}
