/*
 * Tip-text handler of the alert dialog: the single visible tip acts as confirm, so it dismisses
 * the dialog and then calls onConfirm if a listener exists.
 */
package com.ralrara.game.snake.helper.dialog;

import android.view.View;

class TertiaryButtonListener implements View.OnClickListener {
    private final ThemedDialog dialog;
    private final ChoiceListener listener;

    TertiaryButtonListener(ThemedDialog d, ChoiceListener cl) {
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
