/*
 * Receives the parsed leaderboards with the raw JSON, or a failure reason.
 */
package com.ralrara.game.snake.module.net.response;

public interface RankCallback {
    void onRanks(RankInfo info, String json);

    void onError(String reason);
}
