/*
 * Receives the owned skin list for the home view. It replaces homeView.ownedSkins with that list
 * and redraws the skin adapter, then runs the gift checks.
 */
package com.ralrara.game.snake.module.home;

import com.ralrara.game.snake.helper.config.SkinConfig;
import com.ralrara.game.snake.helper.prefs.GameInfoPrefs;
import com.ralrara.game.snake.module.game.ui.ToastUtil;
import com.ralrara.game.snake.module.home.skin.SkinDataCallback;
import com.ralrara.game.snake.module.net.GameApi;

import java.util.ArrayList;

class HomeSkinCallback implements SkinDataCallback {
    final HomeView homeView;

    HomeSkinCallback(HomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public void onError(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void onSkinsLoaded(ArrayList<SkinConfig> skins) {
        // Cleared and refilled in place, so the same list object stays in use.
        homeView.ownedSkins.clear();
        homeView.ownedSkins.addAll(skins);
        homeView.skinAdapter.notifyDataSetChanged();
        // Players without the novice gift see the sprite pack offer first; the sprite check below
        // runs in every case.
        if (!GameInfoPrefs.hasNoviciateGift()) {
            GameApi.showSpritePackDialog(homeView.context, homeView.buyCallback);
        }
        GameApi.checkSpriteThenRun(homeView.context, true, homeView.giftCallback, null);
    }
}
