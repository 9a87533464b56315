/*
 * Handles the result of the daily stamina gift payment. Success requests user info again and shows
 * a toast about the gift of 3 stamina points. Failure shows only a failure toast.
 */
package com.ralrara.game.snake.ui;

import com.ralrara.game.snake.pay.PayCallback;
import com.ralrara.game.snake.module.game.ui.ToastUtil;
import com.ralrara.game.snake.module.net.request.UserProfileApi;

class GameOverGiftListener implements PayCallback {

	final GameOverView gameOverView;

	GameOverGiftListener(GameOverView gameOverView) {
		this.gameOverView = gameOverView;
	}

	@Override
	public void onSuccess() {
		// The user info request is made with a null callback, so nothing here waits on its result.
		UserProfileApi.fetchUserInfo(null);
		ToastUtil.showToast("每日赠送3个体力值成功！");
	}

	@Override
	public void onFailure() {
		ToastUtil.showToast("赠送失败！");
	}
}
