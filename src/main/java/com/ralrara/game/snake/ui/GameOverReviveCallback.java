/*
 * Handles a paid revive from the game-over screen. Success closes the dialog, resumes the current
 * game instead of restarting it, restarts background music and requests user info again. Failure
 * only shows a toast.
 */
package com.ralrara.game.snake.ui;

import com.ralrara.game.snake.pay.PayCallback;
import com.ralrara.game.snake.activity.GameActivity;
import com.ralrara.game.snake.module.game.ui.ToastUtil;
import com.ralrara.game.snake.module.net.request.UserProfileApi;
import com.ralrara.game.snake.module.utils.SoundManager;

class GameOverReviveCallback implements PayCallback {

	final GameOverView gameOverView;

	GameOverReviveCallback(GameOverView gameOverView) {
		this.gameOverView = gameOverView;
	}

	@Override
	public void onSuccess() {
		ToastUtil.showToast("恭喜你购买成功！");
		// The dialog is dismissed before resumeGame, and gameOverView.context must be a
		// GameActivity or the cast throws.
		gameOverView.dismiss();
		((GameActivity) gameOverView.context).resumeGame();
		SoundManager.getInstance().playBgm();
		UserProfileApi.fetchUserInfo(null);
	}

	@Override
	public void onFailure() {
		ToastUtil.showToast("购买失败！");
	}
}
