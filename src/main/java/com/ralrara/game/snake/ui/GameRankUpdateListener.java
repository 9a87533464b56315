package com.ralrara.game.snake.ui;

import com.ralrara.game.snake.module.net.response.TopInfoCallback;

/**
 * Fills the rank view's two tabs with the top player's name and score for the mode fixed at
 * construction. Errors are ignored.
 */
class GameRankUpdateListener implements TopInfoCallback {
	final GameRankView rankView;
	final int mode;

	GameRankUpdateListener(GameRankView rankView, int mode) {
		this.rankView = rankView;
		this.mode = mode;
	}

	@Override
	public void onError(String error) {
	}

	@Override
	public void onTopInfo(String endlessNick, int endlessScore, String challengeNick,
			int challengeScore) {
		// Mode 1 shows the first name/score pair, any other mode the second
		int topScore = mode != 1 ? challengeScore : endlessScore;
		String topName = mode != 1 ? challengeNick : endlessNick;

		rankView.firstTab
				.setText(String.format("%s", topName));
		// A score of 0 or less shows as empty text. For example, 120 shows "120" and 0 shows "".
		rankView.secondTab.setText(String.format("%s",
				topScore > 0 ? topScore : ""));
	}
}
