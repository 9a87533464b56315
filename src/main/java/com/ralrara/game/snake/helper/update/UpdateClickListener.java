/*
 * Update button handler. An optional update closes the dialog first and a forced one leaves it
 * open; both then call downloadOrInstall.
 */
package com.ralrara.game.snake.helper.update;

import android.view.View;

class UpdateClickListener implements View.OnClickListener {
    final UpdateDialogActivity activity;

    UpdateClickListener(UpdateDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.forceUpdate) {
            activity.finish();
        }
        AppUpdater.getInstance().downloadOrInstall();
    }
}
