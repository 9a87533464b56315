/*
 * Single-method hook that the shop's payment callback calls after a successful purchase.
 */
package com.ralrara.game.snake.module.home.shop;

public interface PurchaseListener {
    public void onPurchaseSuccess();
}
