/*
 * Middle-button handler of the option dialog: dismisses the dialog, then calls onCancel when a
 * listener was given, so a null listener just closes it.
 */
package com.ralrara.game.snake.helper.dialog;

import android.view.View;

class SecondButtonListener implements View.OnClickListener {
    private final ThemedDialog dialog;
    private final ChoiceListener listener;

    SecondButtonListener(ThemedDialog d, ChoiceListener cl) {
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
