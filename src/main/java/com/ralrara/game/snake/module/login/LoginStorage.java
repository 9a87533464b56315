/*
 * Keeps the logged-in user's profile in a private SharedPreferences file named login_user, one
 * entry per UserInfo field under the UserInfo KEY_ names. saveUserInfo writes the whole profile
 * and the single-field savers patch one entry. The loaders read entries back, with defaults for
 * anything never written. Every write uses commit, so it reaches storage on the calling thread
 * before the method returns.
 */
package com.ralrara.game.snake.module.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralrara.game.snake.base.SkApplication;

public class LoginStorage {
    /**
     * Created when the class loads, so SkApplication.getInstance() must already return a live
     * application by the first use of any method here.
     */
    private static SharedPreferences prefs = SkApplication.getInstance().getSharedPreferences("login_user", Context.MODE_PRIVATE);

    public static void saveUserInfo(UserInfo user) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(UserInfo.KEY_UID, user.uid);
        editor.putString(UserInfo.KEY_NICKNAME, user.nickname);
        editor.putInt(UserInfo.KEY_GENDER, user.gender);
        editor.putInt(UserInfo.KEY_AGE, user.age);
        editor.putString(UserInfo.KEY_AVATAR, user.avatar);
        editor.putLong(UserInfo.KEY_REGISTER_TIME, user.register_time);
        editor.putString(UserInfo.KEY_REGISTER_DEVICE_ID, user.register_device_id);
        editor.putInt(UserInfo.KEY_REGISTER_PLATFORM, user.register_platform);
        editor.putString(UserInfo.KEY_QQ_UID, user.qq_uid);
        editor.putString(UserInfo.KEY_WECHAT_UID, user.wechat_uid);
        editor.putInt(UserInfo.KEY_COIN, user.coin);
        editor.putInt(UserInfo.KEY_SPRITE, user.sprite);
        editor.putInt(UserInfo.KEY_SHIELD, user.shield);
        editor.putLong(UserInfo.KEY_NICKNAME_UPDATE_TIME, user.nickname_update_time);
        editor.putInt(UserInfo.KEY_PUSH_CHANNEL, user.push_channel);
        editor.putString(UserInfo.KEY_PUSH_ID, user.push_id);
        editor.putInt(UserInfo.KEY_LOGIN_TYPE, user.login_type);
        editor.putString(UserInfo.KEY_SID, user.sid);
        // commit rather than apply means the write finishes before returning, so a load right
        // after sees the new values; its boolean result is ignored.
        editor.commit();
    }

    public static String loadUid() {
        // Returns an empty string when no user has been saved; loadSid and loadAvatar behave the
        // same way.
        return prefs.getString(UserInfo.KEY_UID, "");
    }

    public static String loadSid() {
        return prefs.getString(UserInfo.KEY_SID, "");
    }

    public static String loadAvatar() {
        return prefs.getString(UserInfo.KEY_AVATAR, "");
    }

    /**
     * Defaults to LOGIN_TYPE_VISITOR, so isVisitor is true and isQq false before any login has
     * been saved.
     */
    public static int loadLoginType() {
        return prefs.getInt(UserInfo.KEY_LOGIN_TYPE, UserInfo.LOGIN_TYPE_VISITOR);
    }

    public static boolean isVisitor() {
        return loadLoginType() == UserInfo.LOGIN_TYPE_VISITOR;
    }

    public static boolean isQq() {
        return loadLoginType() == UserInfo.LOGIN_TYPE_QQ;
    }

    /**
     * Builds a fresh UserInfo from storage, with missing entries falling back to defaults. Here
     * uid falls back to "-1", while loadUid returns an empty string for the same missing entry.
     */
    public static UserInfo loadUserInfo() {
        UserInfo user = new UserInfo();
        user.uid = prefs.getString(UserInfo.KEY_UID, "-1");
        user.nickname = prefs.getString(UserInfo.KEY_NICKNAME, "");
        user.gender = prefs.getInt(UserInfo.KEY_GENDER, 0);
        user.age = prefs.getInt(UserInfo.KEY_AGE, 0);
        user.avatar = prefs.getString(UserInfo.KEY_AVATAR, "");
        user.register_time = prefs.getLong(UserInfo.KEY_REGISTER_TIME, 0);
        user.register_device_id = prefs.getString(UserInfo.KEY_REGISTER_DEVICE_ID, "");
        user.register_platform = prefs.getInt(UserInfo.KEY_REGISTER_PLATFORM, 0);
        user.qq_uid = prefs.getString(UserInfo.KEY_QQ_UID, "");
        user.wechat_uid = prefs.getString(UserInfo.KEY_WECHAT_UID, "");
        user.coin = prefs.getInt(UserInfo.KEY_COIN, 0);
        user.sprite = prefs.getInt(UserInfo.KEY_SPRITE, 0);
        user.shield = prefs.getInt(UserInfo.KEY_SHIELD, 0);
        user.nickname_update_time = prefs.getLong(UserInfo.KEY_NICKNAME_UPDATE_TIME, 0);
        user.push_channel = prefs.getInt(UserInfo.KEY_PUSH_CHANNEL, 0);
        user.push_id = prefs.getString(UserInfo.KEY_PUSH_ID, "");
        user.login_type = prefs.getInt(UserInfo.KEY_LOGIN_TYPE, UserInfo.LOGIN_TYPE_VISITOR);
        user.sid = prefs.getString(UserInfo.KEY_SID, "");
        return user;
    }

    public static void saveNickname(String newName) {
        // Patches one entry and leaves the rest of the saved profile untouched; the other
        // single-field savers work the same way.
        prefs.edit().putString(UserInfo.KEY_NICKNAME, newName).commit();
    }

    public static void saveGender(int gender) {
        prefs.edit().putInt(UserInfo.KEY_GENDER, gender).commit();
    }

    public static void saveAge(int age) {
        prefs.edit().putInt(UserInfo.KEY_AGE, age).commit();
    }

    public static void saveVisitorNick(String nickname) {
        // Stored under its own visitor_nick key, separate from the nickname entry that
        // saveUserInfo and saveNickname overwrite.
        prefs.edit().putString("visitor_nick", nickname).commit();
    }

    public static void saveAvatar(String avatar) {
        prefs.edit().putString(UserInfo.KEY_AVATAR, avatar).commit();
    }
}
