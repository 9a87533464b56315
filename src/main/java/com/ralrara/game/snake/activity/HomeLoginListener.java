/*
 * Home-screen login callback: success hands the UserInfo to onUserInfoLoaded, and failure shows
 * the error message as a toast and leaves the screen unchanged.
 */
package com.ralrara.game.snake.activity;

import com.ralrara.game.snake.module.game.ui.ToastUtil;
import com.ralrara.game.snake.module.login.LoginCallback;
import com.ralrara.game.snake.module.login.UserInfo;

class HomeLoginListener implements LoginCallback {

    final HomeActivity activity;

    HomeLoginListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        this.activity.onUserInfoLoaded(userInfo);
    }

    @Override
    public void onLoginFailed(String errMsg) {
        ToastUtil.showToast(errMsg);
    }
}
