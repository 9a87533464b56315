/*
 * Holds one user's profile as Gson maps it from the login response and as LoginStorage stores it.
 * Field names match the JSON keys, since Gson uses field names by default. The KEY_ constants
 * repeat those names as storage keys.
 */
package com.ralrara.game.snake.module.login;

public class UserInfo {
    /**
     * String fields start empty and numbers at zero. Gson builds the object through the implicit
     * no-argument constructor, so fields whose keys are missing from the JSON keep these defaults.
     */
    public String uid = "";
    public String nickname = "";
    public int gender;
    public int age;
    public String avatar = "";
    public long register_time;
    public String register_device_id = "";
    public int register_platform;
    public String qq_uid = "";
    public String wechat_uid = "";
    public int coin;
    public int sprite;
    public int shield;
    public long nickname_update_time;
    public int push_channel;
    public String push_id = "";
    /**
     * login_type holds one of these three codes and defaults to the visitor code.
     */
    public static final int LOGIN_TYPE_VISITOR = 1;
    public static final int LOGIN_TYPE_QQ = 2;
    public static final int LOGIN_TYPE_WX = 3;
    public int login_type = LOGIN_TYPE_VISITOR;
    public String sid = "";

    public static final String KEY_UID = "uid";
    public static final String KEY_NICKNAME = "nickname";
    public static final String KEY_GENDER = "gender";
    public static final String KEY_AGE = "age";
    public static final String KEY_AVATAR = "avatar";
    public static final String KEY_REGISTER_TIME = "register_time";
    public static final String KEY_REGISTER_DEVICE_ID = "register_device_id";
    public static final String KEY_REGISTER_PLATFORM = "register_platform";
    public static final String KEY_QQ_UID = "qq_uid";
    public static final String KEY_WECHAT_UID = "wechat_uid";
    public static final String KEY_COIN = "coin";
    public static final String KEY_SPRITE = "sprite";
    public static final String KEY_SHIELD = "shield";
    public static final String KEY_NICKNAME_UPDATE_TIME = "nickname_update_time";
    public static final String KEY_PUSH_CHANNEL = "push_channel";
    public static final String KEY_PUSH_ID = "push_id";
    public static final String KEY_SID = "sid";
    public static final String KEY_LOGIN_TYPE = "login_type";

    /**
     * Gender codes: 2 is female and 1 is male; 0, the default, counts as neither.
     */
    public boolean isFemale() {
        return gender == 2;
    }

    public boolean isMale() {
        return gender == 1;
    }
}
