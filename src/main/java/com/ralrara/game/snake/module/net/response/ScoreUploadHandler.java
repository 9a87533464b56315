/*
 * Reports a score upload as succeeded when the response code is 200. Otherwise it reports failure
 * with a fixed upload-failed message.
 */
package com.ralrara.game.snake.module.net.response;

import com.google.gson.JsonObject;

public class ScoreUploadHandler extends BaseHandler {

    private ScoreUploadCallback callback;

    public ScoreUploadHandler(ScoreUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void handleResponse(JsonObject json) {
        int code = json.get("code").getAsInt();
        if (code == 200) {
            // The callback from the constructor is called directly, so it must not be null.
            callback.onSuccess();
        } else {
            callback.onError("成绩上传失败");
        }
    }

    @Override
    public void handleError(String reason) {
        callback.onError(reason);
    }
}
