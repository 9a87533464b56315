/*
 * Handles a plain purchase from the game-over screen. Success requests user info again and shows a
 * success toast. Failure only shows a toast.
 */
package com.ralrara.game.snake.ui;

import com.ralrara.game.snake.pay.PayCallback;
import com.ralrara.game.snake.module.game.ui.ToastUtil;
import com.ralrara.game.snake.module.net.request.UserProfileApi;

class GameOverPurchaseListener implements PayCallback {
	final GameOverView gameOverView;

	GameOverPurchaseListener(GameOverView gameOverView) {
		this.gameOverView = gameOverView;
	}

	@Override
	public void onSuccess() {
		// User info is requested with a null callback.
		UserProfileApi.fetchUserInfo(null);
		ToastUtil.showToast("恭喜你购买成功！");
	}

	@Override
	public void onFailure() {
		ToastUtil.showToast("购买失败！");
	}
}
