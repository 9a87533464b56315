/*
 * Login callback whose success path is fixed when it is built. With needsNickname set, success
 * opens the nickname editor; otherwise it refreshes the shown user info. Failures only show the
 * error text.
 */
package com.ralrara.game.snake.activity;

import com.ralrara.game.snake.module.game.ui.ToastUtil;
import com.ralrara.game.snake.module.login.LoginCallback;
import com.ralrara.game.snake.module.login.UserInfo;

class HomeLoginFlagListener implements LoginCallback {

    final HomeActivity activity;
    /**
     * Set by whoever creates the listener; the received UserInfo plays no part in choosing the
     * path.
     */
    private final boolean needsNickname;

    HomeLoginFlagListener(HomeActivity activity, boolean needsNickname) {
        this.activity = activity;
        this.needsNickname = needsNickname;
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        if (this.needsNickname) {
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
