/*
 * Receives the raw JSON and its parsed share data, or a failure reason.
 */
package com.ralrara.game.snake.module.net.response;

import com.ralrara.game.snake.module.net.entity.UserShareInfo;

public interface ShareCallback {
    void onShare(String json, UserShareInfo info);

    void onError(String reason);
}
