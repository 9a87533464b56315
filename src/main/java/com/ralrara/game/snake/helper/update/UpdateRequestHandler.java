/*
 * Parses the upgrade reply for AppUpdater. A code of 200 turns the result object into UpdateInfo
 * through Gson and hands it to the callback. Other codes and transport errors go to onUpdateError.
 */
package com.ralrara.game.snake.helper.update;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralrara.game.snake.module.net.response.BaseHandler;

class UpdateRequestHandler extends BaseHandler {
    final AppUpdater updater;
    final UpdateCallback callback;

    UpdateRequestHandler(AppUpdater updater, UpdateCallback callback) {
        this.updater = updater;
        this.callback = callback;
    }

    @Override
    public void handleResponse(JsonObject response) {
        int code = response.get("code").getAsInt();
        // The result object is read before the code is checked, so every reply needs one.
        JsonObject result = response.get("result").getAsJsonObject();
        if (code == 200) {
            callback.onUpdateInfo(new Gson().fromJson(result
                    , UpdateInfo.class));
        } else {
            callback.onUpdateError("请求错误");
        }
    }

    @Override
    public void handleError(String error) {
        callback.onUpdateError(error);
    }

}
