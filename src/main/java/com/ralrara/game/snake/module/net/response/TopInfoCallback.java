package com.ralrara.game.snake.module.net.response;

public interface TopInfoCallback {
    /**
     * An empty nickname with score 0 means no top entry for that mode.
     */
    void onTopInfo(String endlessNick, int endlessScore, String challengeNick, int challengeScore);

    void onError(String reason);
}
