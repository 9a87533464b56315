package com.ralrara.game.snake.module.home;

import com.ralrara.game.snake.module.game.ui.ToastUtil;
import com.ralrara.game.snake.module.home.shop.PurchaseListener;
import com.ralrara.game.snake.pay.PayCallback;

/**
 * Store purchase result, with the same refresh as HomeBuyCallback; also the shop's purchase listener.
 */
class HomeStoreCallback implements PayCallback, PurchaseListener {
    final HomeView homeView;

    HomeStoreCallback(HomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public void onSuccess() {
        onPurchaseSuccess();
        ToastUtil.showToast("恭喜你购买成功！");
    }

    /** The shop's PurchaseCallback shows its own toast. */
    @Override
    public void onPurchaseSuccess() {
        homeView.refreshUserInfo();
        homeView.fetchProfile();
    }

    @Override
    public void onFailure() {
        ToastUtil.showToast("购买失败！");
    }
}
