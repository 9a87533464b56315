/*
 * Close-button handler of the option dialog: dismisses the dialog, then calls onConfirm, not
 * onCancel, when a listener is set.
 */
package com.ralrara.game.snake.helper.dialog;

import android.view.View;

class ThirdButtonListener implements View.OnClickListener {
    private final ThemedDialog dialog;
    private final ChoiceListener listener;

    ThirdButtonListener(ThemedDialog d, ChoiceListener cl) {
        this.dialog = d;
        this.listener = cl;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
        if (this.listener != null) {
            this.listener.onConfirm();
        }
    }
}
