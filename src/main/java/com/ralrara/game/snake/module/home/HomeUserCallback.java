/*
 * Reacts to a login or profile reload for the home view. Success calls refreshUserInfo without
 * using the passed UserInfo; failure toasts the message.
 */
package com.ralrara.game.snake.module.home;

import com.ralrara.game.snake.module.game.ui.ToastUtil;
import com.ralrara.game.snake.module.login.LoginCallback;
import com.ralrara.game.snake.module.login.UserInfo;

class HomeUserCallback implements LoginCallback {
    final HomeView homeView;

    HomeUserCallback(HomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        homeView.refreshUserInfo();
    }

    @Override
    public void onLoginFailed(String message) {
        ToastUtil.showToast(message);
    }
}
