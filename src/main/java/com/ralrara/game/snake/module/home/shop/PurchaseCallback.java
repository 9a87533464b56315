/*
 * Reports the result of a shop payment: on success it notifies the listener stored statically on
 * ShopView, if one is set, and then shows a success toast; on failure it only shows a failure
 * toast.
 */
package com.ralrara.game.snake.module.home.shop;

import com.ralrara.game.snake.module.game.ui.ToastUtil;
import com.ralrara.game.snake.pay.PayCallback;

class PurchaseCallback implements PayCallback {

    final ShopView shopView;

    PurchaseCallback(ShopView shopView) {
        this.shopView = shopView;
    }

    @Override
    public void onSuccess() {
        if (ShopView.purchaseListener != null) {
            ShopView.purchaseListener.onPurchaseSuccess();
        }
        ToastUtil.showToast("恭喜你购买成功！");
    }

    @Override
    public void onFailure() {
        ToastUtil.showToast("购买失败！");
    }

}
