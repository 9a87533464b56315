/*
 * Handles the server's reply to an age change sent by LoginInfoView.submitAge: success shows a
 * success toast and stores the new age. Failure toasts the error and calls refresh(), which puts
 * the stored, unchanged age back in the field.
 */
package com.ralrara.game.snake.module.home.user;

import com.ralrara.game.snake.module.game.ui.ToastUtil;
import com.ralrara.game.snake.module.login.LoginStorage;
import com.ralrara.game.snake.module.net.response.LoginCallback;

class AgeUpdateCallback implements LoginCallback {
	final LoginInfoView loginInfoView;
	final int age;

	AgeUpdateCallback(LoginInfoView view, int age) {
		this.loginInfoView = view;
		this.age = age;
	}

	@Override
	public void onSuccess() {
		ToastUtil.showToast("更新成功");
		LoginStorage.saveAge(age);
	}

	@Override
	public void onError(String error) {
		ToastUtil.showToast(error);
		loginInfoView.refresh();
	}
}
