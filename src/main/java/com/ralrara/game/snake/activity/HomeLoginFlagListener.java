package com.ralrara.game.snake.activity;

import com.ralrara.game.snake.module.game.ui.ToastUtil;
import com.ralrara.game.snake.module.login.LoginCallback;
import com.ralrara.game.snake.module.login.UserInfo;

class HomeLoginFlagListener implements LoginCallback {

    final HomeActivity activity;
    private final boolean reloadOnSuccess;

    HomeLoginFlagListener(HomeActivity activity, boolean reloadOnSuccess) {
        this.activity = activity;
        this.reloadOnSuccess = reloadOnSuccess;
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        if (this.reloadOnSuccess) {
            this.activity.showNicknameModify();
        } else {
            this.activity.refreshUserInfo();
        }
    }

    @Override
    public void onLoginFailed(String errMsg) {
        ToastUtil.showToast(errMsg);
    }
}
