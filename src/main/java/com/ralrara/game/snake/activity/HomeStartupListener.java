/*
 * Startup login callback for the home activity. Success refreshes the user info and then switches
 * to the home view; failure shows the error and finishes the activity.
 */
package com.ralrara.game.snake.activity;

import com.ralrara.game.snake.module.game.ui.ToastUtil;
import com.ralrara.game.snake.module.login.LoginCallback;
import com.ralrara.game.snake.module.login.UserInfo;

class HomeStartupListener implements LoginCallback {

    final HomeActivity activity;

    HomeStartupListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        this.activity.refreshUserInfo();
        this.activity.showHomeView();
    }

    @Override
    public void onLoginFailed(String errMsg) {
        ToastUtil.showToast(errMsg);
        this.activity.finish();
    }
}
