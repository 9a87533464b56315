/*
 * Fetches the whole user through LoginResponseHandler and sends each profile change as a one-field
 * form through update, whose reply goes to LoginHandler. Both paths post via ApiClient, which adds
 * uid and sid. The two paths take different LoginCallback types: login-package for the fetch,
 * response-package for the updates.
 */
package com.ralrara.game.snake.module.net.request;

import com.ralrara.game.snake.module.login.LoginResponseHandler;
import com.ralrara.game.snake.module.login.UserInfo;
import com.ralrara.game.snake.module.net.ApiClient;
import com.ralrara.game.snake.module.net.ApiUrls;
import com.ralrara.game.snake.module.net.response.LoginCallback;
import com.ralrara.game.snake.module.net.response.LoginHandler;

import java.util.HashMap;

/**
 * The signed-in user's profile: fetched whole, changed one field at a time.
 */
public class UserProfileApi {

    /**
     * The callback may be null; the user is stored either way.
     */
    public static void fetchUserInfo(com.ralrara.game.snake.module.login.LoginCallback callback) {
        // An empty map, so the form carries only the uid and sid that ApiClient adds.
        ApiClient.post(ApiUrls.USER_INFO_URL, new HashMap<>(), new LoginResponseHandler(callback));
    }

    public static void updateNickname(String nickname, LoginCallback callback) {
        update(ApiUrls.UPDATE_NICKNAME_URL, UserInfo.KEY_NICKNAME, nickname, callback);
    }

    public static void updateGender(int gender, LoginCallback callback) {
        // Gender goes as decimal text, e.g. 1 becomes "1".
        update(ApiUrls.UPDATE_GENDER_URL, UserInfo.KEY_GENDER, String.valueOf(gender), callback);
    }

    public static void updateAge(String age, LoginCallback callback) {
        update(ApiUrls.UPDATE_AGE_URL, UserInfo.KEY_AGE, age, callback);
    }

    public static void updateAvatar(String avatar, LoginCallback callback) {
        update(ApiUrls.UPDATE_AVATAR_URL, UserInfo.KEY_AVATAR, avatar, callback);
    }

    private static void update(String url, String key, String value, LoginCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put(key, value);
        // Every field change shares this handler, so each update reports through the same
        // LoginCallback methods.
        ApiClient.post(url, params, new LoginHandler(callback));
    }
}
