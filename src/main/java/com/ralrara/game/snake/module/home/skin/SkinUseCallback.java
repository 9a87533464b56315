/*
 * Receives a server skin fetch. It saves the raw JSON so syncOwnedSkins can parse it later,
 * replaces the owned ids, then hands the caller those ids resolved to configs. With a null caller,
 * as after a purchase, it only updates state. Errors go to the caller if there is one.
 */
package com.ralrara.game.snake.module.home.skin;

import com.ralrara.game.snake.module.net.response.SkinCallback;

import java.util.ArrayList;

class SkinUseCallback implements SkinCallback {

    final SkinManager manager;

    SkinUseCallback(SkinManager manager, SkinDataCallback skinDataCallback) {
        this.manager = manager;
        this.skinDataCallback = skinDataCallback;
    }

    final SkinDataCallback skinDataCallback;

    @Override
    public void onSkins(String json, ArrayList<Integer> skinIds) {
        this.manager.save(json);
        this.manager.ownedSkinIds.clear();
        this.manager.ownedSkinIds.addAll(skinIds);
        if (this.skinDataCallback != null) {
            this.skinDataCallback.onSkinsLoaded(this.manager.getOwnedSkins());
        }
    }

    @Override
    public void onError(String errorMsg) {
        if (this.skinDataCallback != null) {
            this.skinDataCallback.onError(errorMsg);
        }
    }
}
