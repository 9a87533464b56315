/*
 * Turns the activity object inside a response's data into an ActivityInfo and hands it to the
 * callback. Failures reported by BaseHandler are forwarded to the same callback. The state is
 * derived from the type and is_receive values rather than copied.
 */
package com.ralrara.game.snake.module.net.response;

import com.google.gson.JsonObject;

/**
 * 活动处理
 */
public class ActivityHandler extends BaseHandler {

    private ActivityCallback callback;

    public ActivityHandler(ActivityCallback callback) {
        this.callback = callback;
    }

    @Override
    public void handleResponse(JsonObject json) {
        // A missing data or activity object, or any missing field, throws before onActivity is
        // reached. When called from BaseHandler.onSuccess, that exception becomes handleError, so
        // the callback never gets a half-filled info.
        if (json != null && callback != null) {
            JsonObject inner = json.getAsJsonObject("data").getAsJsonObject("activity");
            ActivityInfo info = new ActivityInfo();
            info.id = inner.get("id").getAsInt();
            info.title = inner.get("title").getAsString();
            info.buttonText = inner.get("btn_text").getAsString();
            info.imageUrl = inner.get("imgurl").getAsString();
            info.coin = inner.get("coin").getAsInt();
            int type = inner.get("type").getAsInt();
            int isReceive = inner.get("is_receive").getAsInt();
            // Only type 1 changes the state: is_receive 0 gives 2 and is_receive 1 gives 3. Type 2
            // with is_receive 0, or type 1 with is_receive 7, keeps 1.
            info.state = 1;
            if (type == 1 && isReceive == 0) {
                info.state = 2;
            } else if (type == 1 && isReceive == 1) {
                info.state = 3;
            }
            callback.onActivity(info);
        }
    }

    @Override
    public void handleError(String reason) {
        if (callback != null) {
            callback.onError(reason);
        }
    }
}
