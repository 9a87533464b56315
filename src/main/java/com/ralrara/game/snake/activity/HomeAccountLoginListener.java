/*
 * Second stage of the account login chain: it reports the server login result to the activity,
 * which it reaches through its HomeAccountListener owner.
 */
package com.ralrara.game.snake.activity;

import com.ralrara.game.snake.module.game.ui.ToastUtil;
import com.ralrara.game.snake.module.login.LoginCallback;
import com.ralrara.game.snake.module.login.UserInfo;

class HomeAccountLoginListener implements LoginCallback {

    final HomeAccountListener owner;

    HomeAccountLoginListener(HomeAccountListener homeAccountListener) {
        this.owner = homeAccountListener;
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        // The dialog is dismissed on both outcomes. Here it goes before the user info is handed
        // over, so it is closed whatever onUserInfoLoaded then does.
        this.owner.activity.loadingDialog.dismiss();
        this.owner.activity.onUserInfoLoaded(userInfo);
    }

    @Override
    public void onLoginFailed(String errMsg) {
        ToastUtil.showToast(errMsg);
        this.owner.activity.loadingDialog.dismiss();
    }
}
