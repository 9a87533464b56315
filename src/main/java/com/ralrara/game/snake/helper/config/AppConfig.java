package com.ralrara.game.snake.helper.config;

import com.ralrara.game.snake.module.net.GameApi;

import java.util.ArrayList;

/**
 * Holds the config last fetched from the server: the skins on sale and the share texts.
 */
public class AppConfig {
    private static AppConfig instance;
    /**
     * Until the first successful fetch, the getters give an empty skin list and empty strings.
     */
    private ConfigInfo info = new ConfigInfo();

    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public void fetch(final ConfigCallback callback) {
        GameApi.fetchConfig(new ConfigCallback() {
            @Override
            public void onSuccess(String time, ConfigInfo configInfo) {
                // Replaced before the caller hears of success; a failed fetch keeps the previous
                // config.
                info = configInfo;
                callback.onSuccess(time, configInfo);
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    public ArrayList<SkinConfig> getSkins() {
        return info.skins;
    }

    public ArrayList<SkinConfig> getSkinConfigs() {
        return getSkins();
    }

    /**
     * A skin can be used when the config lists it.
     */
    public boolean isSkinEnabled(int skinId) {
        // A skin id missing from the config, including every id before the first fetch, counts as
        // not enabled.
        for (SkinConfig skin : info.skins) {
            if (skin.skin_id == skinId) {
                return true;
            }
        }
        return false;
    }

    public String getShareTitle() {
        return info.share_title;
    }

    public String getShareContent() {
        return info.share_content;
    }

    public String getShareUrl() {
        return info.share_url;
    }

    // QQ and WeChat shares use the same three texts.
    public String getTitle() {
        return getShareTitle();
    }

    public String getSummary() {
        return getShareContent();
    }

    public String getTargetUrl() {
        return getShareUrl();
    }
}
