/*
 * Result hook for SkinManager.loadSkins: it receives the owned skins as configs, or an error
 * message.
 */
package com.ralrara.game.snake.module.home.skin;

import com.ralrara.game.snake.helper.config.SkinConfig;

import java.util.ArrayList;

public interface SkinDataCallback {
    public void onSkinsLoaded(ArrayList<SkinConfig> skins);

    public void onError(String errorMsg);
}
