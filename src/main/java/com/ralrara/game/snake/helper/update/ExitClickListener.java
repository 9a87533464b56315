/*
 * Cancel handler for the forced-update dialog: it finishes the dialog, calls ActivityStack's
 * finishAll, then ends the process with System.exit(0).
 */
package com.ralrara.game.snake.helper.update;

import android.view.View;

import com.ralrara.game.snake.base.ActivityStack;

class ExitClickListener implements View.OnClickListener {
    final UpdateDialogActivity activity;

    ExitClickListener(UpdateDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        ActivityStack.getInstance().finishAll();
        System.exit(0);
    }
}
