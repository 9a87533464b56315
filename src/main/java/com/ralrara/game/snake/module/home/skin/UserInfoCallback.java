/*
 * Completion hook for SkinView.refreshUserInfo: on success it ignores the passed UserInfo and
 * rereads the stored coin balance into the counter, and failures are ignored.
 */
package com.ralrara.game.snake.module.home.skin;

import com.ralrara.game.snake.module.login.LoginCallback;
import com.ralrara.game.snake.module.login.UserInfo;

class UserInfoCallback implements LoginCallback {

    final SkinView skinView;

    UserInfoCallback(SkinView skinView) {
        this.skinView = skinView;
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        this.skinView.refreshCoinText();
    }

    @Override
    public void onLoginFailed(String errorMsg) {
    }
}
