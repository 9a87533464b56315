/*
 * Receives skin ids parsed from the locally stored JSON and replaces SkinManager's owned-id list
 * with them; parse errors are ignored and leave the list as it was.
 */
package com.ralrara.game.snake.module.home.skin;

import com.ralrara.game.snake.module.net.response.SkinCallback;

import java.util.ArrayList;

class SkinIdsCallback implements SkinCallback {

    final SkinManager manager;

    SkinIdsCallback(SkinManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSkins(String json, ArrayList<Integer> skinIds) {
        this.manager.ownedSkinIds.clear();
        this.manager.ownedSkinIds.addAll(skinIds);
    }

    @Override
    public void onError(String errorMsg) {
    }
}
