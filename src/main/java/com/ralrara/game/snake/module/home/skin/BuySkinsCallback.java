/*
 * Wraps a caller's ResultCallback around a skin purchase request. On success it first adds every
 * purchased skin id to SkinManager's owned ids, then forwards the success. It then refetches skins
 * with no listener, so the stored JSON and the id list are replaced by the server's copy. Errors
 * are only forwarded, and a null caller callback is allowed on both paths.
 */
package com.ralrara.game.snake.module.home.skin;

import com.ralrara.game.snake.helper.config.SkinConfig;
import com.ralrara.game.snake.module.net.response.ResultCallback;

import java.util.List;

class BuySkinsCallback implements ResultCallback {

    final SkinManager manager;

    BuySkinsCallback(SkinManager manager, List<SkinConfig> configs, ResultCallback callback) {
        this.manager = manager;
        this.configs = configs;
        this.callback = callback;
    }

    final List<SkinConfig> configs;

    final ResultCallback callback;

    @Override
    public void onSuccess() {
        for (SkinConfig skinConfig : configs) {
            this.manager.ownedSkinIds.add(skinConfig.skin_id);
        }
        if (this.callback != null) {
            this.callback.onSuccess();
        }
        this.manager.loadSkins(null);
    }

    @Override
    public void onError(String errorMsg) {
        if (this.callback != null) {
            this.callback.onError(errorMsg);
        }
    }
}
