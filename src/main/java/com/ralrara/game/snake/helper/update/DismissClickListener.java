/*
 * Cancel handler for the optional-update dialog; it closes the dialog with a fade through
 * closeDialog.
 */
package com.ralrara.game.snake.helper.update;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final UpdateDialogActivity activity;

    DismissClickListener(UpdateDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.closeDialog();
    }
}
