/*
 * Handles the server result of buying one skin from SkinView. On success it shows a toast, marks
 * the skin in use, appends it to the view's owned list, redraws the grid and refetches the user
 * profile so the coin count can update. On error it shows the server message as a toast.
 */
package com.ralrara.game.snake.module.home.skin;

import com.ralrara.game.snake.helper.config.SkinConfig;
import com.ralrara.game.snake.module.game.ui.ToastUtil;
import com.ralrara.game.snake.module.net.response.ResultCallback;

class BuySkinCallback implements ResultCallback {

    final SkinView skinView;

    BuySkinCallback(SkinView skinView, SkinConfig skinConfig) {
        this.skinView = skinView;
        this.skinConfig = skinConfig;
    }

    final SkinConfig skinConfig;

    @Override
    public void onSuccess() {
        ToastUtil.showToast("恭喜你购买成功");
        skinConfig.setSkinUsed(true);
        this.skinView.ownedSkins.add(skinConfig);
        this.skinView.skinAdapter.notifyDataSetChanged();
        this.skinView.refreshUserInfo();
    }

    @Override
    public void onError(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

}
