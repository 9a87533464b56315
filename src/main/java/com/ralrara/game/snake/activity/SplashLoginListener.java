/*
 * Login callback for the start screen: success moves on through goHome, and failure shows the
 * error message and finishes the start activity.
 */
package com.ralrara.game.snake.activity;

import com.ralrara.game.snake.module.game.ui.ToastUtil;
import com.ralrara.game.snake.module.login.LoginCallback;
import com.ralrara.game.snake.module.login.UserInfo;

class SplashLoginListener implements LoginCallback {

    final StartActivity activity;

    SplashLoginListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        this.activity.goHome();
    }

    @Override
    public void onLoginFailed(String errMsg) {
        ToastUtil.showToast(errMsg);
        this.activity.finish();
    }
}
