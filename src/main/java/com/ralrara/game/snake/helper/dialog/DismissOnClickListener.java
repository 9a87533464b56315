/*
 * Click handler that dismisses its dialog; the list dialog puts it on its root container when
 * cancelable.
 */
package com.ralrara.game.snake.helper.dialog;

import android.view.View;

class DismissOnClickListener implements View.OnClickListener {
    private final ThemedDialog dialog;

    DismissOnClickListener(ThemedDialog d) {
        this.dialog = d;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
