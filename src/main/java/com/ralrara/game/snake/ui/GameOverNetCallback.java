/*
 * Receives the outcome of a score upload. Both success and error are ignored.
 */
package com.ralrara.game.snake.ui;

import com.ralrara.game.snake.module.net.response.ScoreUploadCallback;

class GameOverNetCallback implements ScoreUploadCallback {

	final GameOverView gameOverView;

	GameOverNetCallback(GameOverView gameOverView) {
		this.gameOverView = gameOverView;
	}

	@Override
	public void onSuccess() {
	}

	@Override
	public void onError(String error) {
	}
}
