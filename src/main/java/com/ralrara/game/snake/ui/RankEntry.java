package com.ralrara.game.snake.ui;

/**
 * One leaderboard row. The nickname starts as "" rather than null, and highlighted switches the
 * row to the highlight color.
 */
class RankEntry {
	final GameRankView rankView;

	public String nickname;
	public int score;
	public boolean highlighted;

	RankEntry(GameRankView gameRankView) {
		rankView = gameRankView;
		nickname = "";
	}
}
