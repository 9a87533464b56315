/*
 * Confirm handler for the buy dialog: confirming starts the purchase of the captured skin through
 * SkinView.buySkin, while cancelling does nothing and leaves coins and ownership untouched.
 */
package com.ralrara.game.snake.module.home.skin;

import com.ralrara.game.snake.helper.config.SkinConfig;
import com.ralrara.game.snake.helper.dialog.ChoiceListener;

class BuySkinConfirmListener implements ChoiceListener {

    final SkinView skinView;

    BuySkinConfirmListener(SkinView skinView, SkinConfig skinConfig) {
        this.skinView = skinView;
        this.skinConfig = skinConfig;
    }

    final SkinConfig skinConfig;

    @Override
    public void onConfirm() {
        this.skinView.buySkin(skinConfig);
    }

    @Override
    public void onCancel() {
    }
}
