/*
 * Row click handler for list dialogs: dismisses the dialog, then reports the row's fixed
 * zero-based position. The listener is called without a null check, so it must be non-null.
 */
package com.ralrara.game.snake.helper.dialog;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    private final ThemedDialog dialog;
    private final OnItemSelectListener listener;
    private final int position;

    ItemClickListener(ThemedDialog d, OnItemSelectListener listener, int position) {
        this.dialog = d;
        this.listener = listener;
        this.position = position;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        this.listener.onItemSelected(position);
    }
}
