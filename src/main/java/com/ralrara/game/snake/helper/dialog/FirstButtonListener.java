/*
 * Top-button handler of the option dialog: closes the dialog, then calls onConfirm when a listener
 * was supplied; a null listener just closes it.
 */
package com.ralrara.game.snake.helper.dialog;

import android.view.View;

class FirstButtonListener implements View.OnClickListener {
    private final ThemedDialog dialog;
    private final ChoiceListener listener;

    FirstButtonListener(ThemedDialog d, ChoiceListener cl) {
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
