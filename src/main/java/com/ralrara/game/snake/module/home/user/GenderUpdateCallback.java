/*
 * Handles the server's reply to a gender change from LoginInfoView.setGender. Success only stores
 * the code (1 or 2), with no toast, because the icons were switched on the tap. Failure toasts the
 * error and calls refresh(), which redraws both icons from the stored, unchanged gender.
 */
package com.ralrara.game.snake.module.home.user;

import com.ralrara.game.snake.module.game.ui.ToastUtil;
import com.ralrara.game.snake.module.login.LoginStorage;
import com.ralrara.game.snake.module.net.response.LoginCallback;

class GenderUpdateCallback implements LoginCallback {
	final LoginInfoView loginInfoView;
	final int gender;

	GenderUpdateCallback(LoginInfoView view, int gender) {
		this.loginInfoView = view;
		this.gender = gender;
	}

	@Override
	public void onSuccess() {
		LoginStorage.saveGender(gender);
	}

	@Override
	public void onError(String error) {
		ToastUtil.showToast(error);
		loginInfoView.refresh();
	}
}
