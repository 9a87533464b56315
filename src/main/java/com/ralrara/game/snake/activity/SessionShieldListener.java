/*
 * Handles the reply to a shield request. Success starts a fresh user info fetch with no callback,
 * errors are ignored, and status 1 shows a toast saying the shields are used up and asking the
 * user to buy more.
 */
package com.ralrara.game.snake.activity;

import com.ralrara.game.snake.module.game.ui.ToastUtil;
import com.ralrara.game.snake.module.net.request.UserProfileApi;
import com.ralrara.game.snake.module.net.response.NotifyCallback;

class SessionShieldListener implements NotifyCallback {

    final ShieldClickListener owner;

    SessionShieldListener(ShieldClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onSuccess() {
        UserProfileApi.fetchUserInfo(null);
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onStatus(int status) {
        if (status == 1) {
            ToastUtil.showToast("护盾消耗完,请购买");
        }
    }
}
