package com.ralrara.game.snake.helper.config;

import java.util.ArrayList;

/**
 * The server's config: its time, every skin, and the share texts.
 */
public class ConfigInfo {
    /**
     * Gson calls the no-arg constructor, so keys absent from the reply keep these defaults.
     */
    public String time = "";
    public ArrayList<SkinConfig> skins = new ArrayList<>();
    public String share_title = "";
    public String share_content = "";
    public String share_url = "";
}
