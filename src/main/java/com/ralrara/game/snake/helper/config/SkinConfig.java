package com.ralrara.game.snake.helper.config;

import com.ralrara.game.snake.helper.prefs.GameInfoPrefs;

/**
 * One skin of the server's config. The skin chosen for battle is kept in the game's settings.
 */
public class SkinConfig {
    private static final String KEY_IN_USE = "skin_in_use";

    public int skin_id;
    public String name = "";
    public int cost;
    public String imgurl = "";
    public String headimgurl = "";

    public static int getInUserSkinId() {
        // -1 means no skin has been chosen; a stored value that is not a number makes parseInt
        // throw.
        return Integer.parseInt(GameInfoPrefs.getInstance().getString(KEY_IN_USE, "-1"));
    }

    public boolean isSkinInUse() {
        return skin_id == getInUserSkinId();
    }

    public void setSkinUsed(boolean used) {
        // Passing false does nothing: the stored choice changes only when another skin is chosen.
        if (used) {
            GameInfoPrefs.getInstance().putString(KEY_IN_USE, String.valueOf(skin_id));
        }
    }
}
