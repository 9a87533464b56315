/*
 * Maps the two buttons of a choice dialog onto one activity callback, passing true to
 * onKickedChoice for confirm and false for cancel.
 */
package com.ralrara.game.snake.activity;

import com.ralrara.game.snake.helper.dialog.ChoiceListener;

class HomeDialogListener implements ChoiceListener {

    final HomeActivity activity;

    HomeDialogListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onConfirm() {
        this.activity.onKickedChoice(true);
    }

    @Override
    public void onCancel() {
        this.activity.onKickedChoice(false);
    }
}
