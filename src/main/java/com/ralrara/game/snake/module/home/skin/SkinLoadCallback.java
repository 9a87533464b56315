/*
 * Delivers the result of SkinView's server skin fetch: it clears the owned-skin list, refills it
 * with the fetched configs and redraws the grid. An error is only shown as a toast, and the cached
 * list stays on screen.
 */
package com.ralrara.game.snake.module.home.skin;

import com.ralrara.game.snake.helper.config.SkinConfig;
import com.ralrara.game.snake.module.game.ui.ToastUtil;

import java.util.ArrayList;

class SkinLoadCallback implements SkinDataCallback {

    final SkinView skinView;

    SkinLoadCallback(SkinView skinView) {
        this.skinView = skinView;
    }

    @Override
    public void onSkinsLoaded(ArrayList<SkinConfig> skins) {
        this.skinView.ownedSkins.clear();
        this.skinView.ownedSkins.addAll(skins);
        this.skinView.skinAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }
}
