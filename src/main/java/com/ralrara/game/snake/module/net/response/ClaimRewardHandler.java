/*
 * Reads the text from a successful claim response and passes it to the callback. When that text is
 * empty, a default success message is substituted.
 */
package com.ralrara.game.snake.module.net.response;

import android.text.TextUtils;

import com.google.gson.JsonObject;

public class ClaimRewardHandler extends BaseHandler {

    private ClaimCallback callback;

    public ClaimRewardHandler(ClaimCallback callback) {
        this.callback = callback;
    }

    @Override
    public void handleResponse(JsonObject json) {
        // data.text must be present. A missing one throws, and BaseHandler.onSuccess turns that
        // into handleError.
        String text = json.getAsJsonObject("data").get("text").getAsString();
        if (TextUtils.isEmpty(text)) {
            text = "领取成功";
        }
        if (callback != null) {
            callback.onSuccess(text);
        }
    }

    @Override
    public void handleError(String reason) {
        if (callback != null) {
            callback.onError(reason);
        }
    }
}
