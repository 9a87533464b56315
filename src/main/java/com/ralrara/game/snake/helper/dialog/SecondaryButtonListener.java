/*
 * Cancel-button handler of the alert dialog: dismisses the dialog first, then reports onCancel to
 * the listener if one was supplied.
 */
package com.ralrara.game.snake.helper.dialog;

import android.view.View;

class SecondaryButtonListener implements View.OnClickListener {
    private final ThemedDialog dialog;
    private final ChoiceListener listener;

    SecondaryButtonListener(ThemedDialog d, ChoiceListener cl) {
        this.dialog = d;
        this.listener = cl;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        if (this.listener != null) {
            this.listener.onCancel();
        }
    }
}
