/*
 * Handles the server's answer to a game-over request to continue playing. Success closes the
 * game-over dialog and restarts the game with sound. The status codes send the player to purchase
 * flows. Errors show the server's message.
 */
package com.ralrara.game.snake.ui;

import com.ralrara.game.snake.activity.GameActivity;
import com.ralrara.game.snake.module.game.ui.ToastUtil;
import com.ralrara.game.snake.module.net.GameApi;
import com.ralrara.game.snake.module.net.request.UserProfileApi;
import com.ralrara.game.snake.module.net.response.NotifyCallback;
import com.ralrara.game.snake.module.utils.SoundManager;

class GameOverItemCallback implements NotifyCallback {

	final GameOverView gameOverView;

	GameOverItemCallback(GameOverView gameOverView) {
		this.gameOverView = gameOverView;
	}

	@Override
	public void onSuccess() {
		// The dialog is dismissed before restartGame, and gameOverView.context must be a
		// GameActivity or the cast throws.
		gameOverView.dismiss();
		((GameActivity) gameOverView.context).restartGame();
		SoundManager.getInstance().playStart();
		SoundManager.getInstance().playBgm();
		UserProfileApi.fetchUserInfo(null);
	}

	@Override
	public void onStatus(int status) {
		// Status 1 means the shields are used up and opens the coin pack dialog. Status 2 means
		// stamina is used up and starts a purchase that also gets the gift callback. Any other
		// status does nothing.
		if (status == 1) {
			ToastUtil.showToast("护盾消耗完,需要购买");
			GameApi.showCoinPack1500Dialog(gameOverView.context,
					gameOverView.purchaseCallback);
		} else if (status == 2) {
			ToastUtil.showToast("体力值消耗完，需要购买");
			GameApi.ensureSpritesThenPurchase(gameOverView.context,
					gameOverView.purchaseCallback, gameOverView.giftCallback);
		}
	}

	@Override
	public void onError(String message) {
		ToastUtil.showToast(message);
	}
}
