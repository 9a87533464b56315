/*
 * Runnable posted by handleUpdateInfo; it opens UpdateDialogActivity with the updater's stored
 * updateInfo.
 */
package com.ralrara.game.snake.helper.update;

class ShowDialogTask implements Runnable {
    final AppUpdater updater;

    ShowDialogTask(AppUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void run() {
        UpdateDialogActivity.launch(updater.updateInfo);
    }
}
