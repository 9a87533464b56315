/*
 * Receives the result of an update request: parsed UpdateInfo or an error message.
 */
package com.ralrara.game.snake.helper.update;

interface UpdateCallback {
    void onUpdateInfo(UpdateInfo updateInfo);

    void onUpdateError(String error);
}
