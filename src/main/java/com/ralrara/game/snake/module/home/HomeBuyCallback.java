/*
 * Handles a purchase result on the home screen. Success refreshes the shown user info, fetches the
 * profile again and toasts success; failure only toasts.
 */
package com.ralrara.game.snake.module.home;

import com.ralrara.game.snake.module.game.ui.ToastUtil;
import com.ralrara.game.snake.pay.PayCallback;

class HomeBuyCallback implements PayCallback {
    final HomeView homeView;

    HomeBuyCallback(HomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public void onSuccess() {
        homeView.refreshUserInfo();
        homeView.fetchProfile();
        ToastUtil.showToast("恭喜你购买成功！");
    }

    @Override
    public void onFailure() {
        ToastUtil.showToast("购买失败！");
    }
}
