/*
 * Handles a gift result. Success refreshes the shown user info, fetches the profile again and
 * toasts that the gift worked; failure only toasts.
 */
package com.ralrara.game.snake.module.home;

import com.ralrara.game.snake.module.game.ui.ToastUtil;
import com.ralrara.game.snake.pay.PayCallback;

class HomeGiftCallback implements PayCallback {
    final HomeView homeView;

    HomeGiftCallback(HomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public void onSuccess() {
        homeView.refreshUserInfo();
        homeView.fetchProfile();
        ToastUtil.showToast("赠送成功！");
    }

    @Override
    public void onFailure() {
        ToastUtil.showToast("赠送失败！");
    }
}
