/*
 * Lazily created singleton that tracks which skin ids the player owns and keeps the server's skin
 * JSON in a preference store. Creating it parses the stored JSON into ownedSkinIds. loadSkins
 * fetches from the server, saves the JSON and replaces the ids; purchaseSkin sends a one-skin
 * purchase whose callback adds the id and then reloads. getOwnedSkins joins the ids with
 * AppConfig's skin list to produce configs.
 */
package com.ralrara.game.snake.module.home.skin;

import com.ralrara.game.snake.base.JsonPreferenceStore;
import com.ralrara.game.snake.helper.config.AppConfig;
import com.ralrara.game.snake.helper.config.SkinConfig;
import com.ralrara.game.snake.module.net.GameApi;
import com.ralrara.game.snake.module.net.response.ResultCallback;
import com.ralrara.game.snake.module.net.response.SkinHandler;

import java.util.ArrayList;
import java.util.List;

public class SkinManager extends JsonPreferenceStore {

    private SkinManager() {
        super();
        // ownedSkinIds is initialised before this body runs, so the parse callback can fill it
        // here.
        syncOwnedSkins();
    }

    private static SkinManager instance;

    public static SkinManager getInstance() {
        if (instance == null) {
            instance = new SkinManager();
        }
        return instance;
    }

    public ArrayList<Integer> ownedSkinIds = new ArrayList<Integer>();

    @Override
    public String getKey() {
        // Key handed to the JsonPreferenceStore base for this store's data.
        return "skin.a";
    }

    public void purchaseSkin(SkinConfig skinConfig, ResultCallback resultCallback) {
        List<SkinConfig> tempList = new ArrayList<SkinConfig>();
        tempList.add(skinConfig);
        GameApi.settleSkinPurchase(tempList, 0, 0, 0, skinConfig.cost,
                new BuySkinsCallback(this, tempList, resultCallback));
    }

    public void loadSkins(SkinDataCallback skinDataCallback) {
        GameApi.fetchSkins(new SkinUseCallback(this, skinDataCallback));
    }

    /**
     * Registers nothing: it only triggers one fetch whose result goes to the given callback.
     */
    public void addSkinListener(SkinDataCallback skinDataCallback) {
        loadSkins(skinDataCallback);
    }

    public void setOwnedSkinIds(ArrayList<Integer> skinIds) {
        ownedSkinIds.clear();
        ownedSkinIds.addAll(skinIds);
    }

    public boolean hasHeadImage(String headImgUrl) {
        for (SkinConfig config : AppConfig.getInstance().getSkins()) {
            if (config.headimgurl.equals(headImgUrl)) {
                return true;
            }
        }
        return false;
    }

    public ArrayList<SkinConfig> getOwnedSkins() {
        ArrayList<SkinConfig> skins = new ArrayList<SkinConfig>();
        ArrayList<SkinConfig> serverSkins = AppConfig.getInstance().getSkins();
        // The output follows the order of ownedSkinIds, and ids with no matching config are
        // dropped; for example, ids [3, 1] against configs 1, 2 and 3 give [config 3, config 1].
        for (int id : ownedSkinIds) {
            for (SkinConfig skinConfig : serverSkins) {
                if (skinConfig.skin_id == id) {
                    skins.add(skinConfig);
                    break;
                }
            }
        }
        return skins;
    }

    public void syncOwnedSkins() {
        SkinHandler.parseSkins(load(), new SkinIdsCallback(this));
    }
}
