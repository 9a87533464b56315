/*
 * Callback used by checkUpdate. It passes parsed info to handleUpdateInfo and ignores errors, so a
 * failed check shows nothing.
 */
package com.ralrara.game.snake.helper.update;

class UpdateCheckCallback implements UpdateCallback {
    final AppUpdater appUpdater;

    UpdateCheckCallback(AppUpdater appUpdater) {
        this.appUpdater = appUpdater;
    }

    @Override
    public void onUpdateInfo(UpdateInfo updateInfo) {
        appUpdater.handleUpdateInfo(updateInfo);
    }

    @Override
    public void onUpdateError(String error) {

    }

}
