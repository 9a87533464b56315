/*
 * Turns a login response into a stored profile. It parses user_info into a UserInfo, persists it
 * through LoginStorage, hands owned skin ids to SkinManager, then reports to the LoginCallback,
 * which may be null. Errors go straight to onLoginFailed.
 */
package com.ralrara.game.snake.module.login;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralrara.game.snake.module.home.skin.SkinManager;
import com.ralrara.game.snake.module.net.response.BaseHandler;

import java.util.ArrayList;

public class LoginResponseHandler extends BaseHandler {
    LoginCallback callback;

    public LoginResponseHandler(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void handleResponse(JsonObject jsonObject) {
        JsonObject data = jsonObject.get("data").getAsJsonObject();
        if (data.has("user_info")) {
            JsonObject userObj = data.get("user_info").getAsJsonObject();
            UserInfo info = new Gson().fromJson(userObj, UserInfo.class);
            // login_type and sid come from the data object, not from user_info, and overwrite
            // whatever the parsed user held.
            int loginType = data.get(UserInfo.KEY_LOGIN_TYPE).getAsInt();
            String sid = data.get(UserInfo.KEY_SID).getAsString();
            info.login_type = loginType;
            info.sid = sid;
            // Saved before the isVisitor check because that check reads the login type back from
            // storage, so it sees the value just written.
            LoginStorage.saveUserInfo(info);
            if (LoginStorage.isVisitor()) {
                LoginStorage.saveVisitorNick(info.nickname);
            }
            if (userObj.has("skin")) {
                JsonArray skinArray = userObj.get("skin").getAsJsonArray();
                ArrayList<Integer> ids = new ArrayList<>();
                // Each element must be numeric; an array [3, 8] becomes the ids 3 and 8.
                for (JsonElement s : skinArray) {
                    ids.add(s.getAsInt());
                }
                SkinManager.getInstance().setOwnedSkinIds(ids);
            }
            if (callback != null) {
                callback.onLoginSuccess(info);
            }
        }else {
            if (callback != null) {
                callback.onLoginSuccess(null);
            }
        }

    }

    @Override
    public void handleError(String error) {
        if (callback != null) {
            callback.onLoginFailed(error);
        }
    }
}
