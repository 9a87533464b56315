/*
 * Handles the server's reply to a rename. Success shows a success toast, stores the name, redraws
 * the view and asks UserProfileApi.fetchUserInfo to reload the profile without a callback. Failure
 * toasts the error and lets refresh() restore the stored old name.
 */
package com.ralrara.game.snake.module.home.user;

import com.ralrara.game.snake.module.game.ui.ToastUtil;
import com.ralrara.game.snake.module.login.LoginStorage;
import com.ralrara.game.snake.module.net.request.UserProfileApi;
import com.ralrara.game.snake.module.net.response.LoginCallback;

class NicknameUpdateCallback implements LoginCallback {
	final LoginInfoView loginInfoView;
	final String nickname;

	NicknameUpdateCallback(LoginInfoView view, String nickname) {
		loginInfoView = view;
		this.nickname = nickname;
	}

	@Override
	public void onSuccess() {
		ToastUtil.showToast("更新成功");
		LoginStorage.saveNickname(nickname);
		// refresh() reads LoginStorage, so it must run after saveNickname to show the new name.
		loginInfoView.refresh();
		UserProfileApi.fetchUserInfo(null);
	}

	@Override
	public void onError(String error) {
		ToastUtil.showToast(error);
		loginInfoView.refresh();
	}
}
