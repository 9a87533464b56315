/*
 * Confirm-button handler of the alert dialog: dismisses the dialog, then calls onConfirm when a
 * listener was given; a null listener only closes it.
 */
package com.ralrara.game.snake.helper.dialog;

import android.view.View;

class PrimaryButtonListener implements View.OnClickListener {
    private final ThemedDialog dialog;
    private final ChoiceListener listener;

    PrimaryButtonListener(ThemedDialog d, ChoiceListener cl) {
        this.dialog = d;
        this.listener = cl;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        if (this.listener != null) {
            this.listener.onConfirm();
        }
    }
}
