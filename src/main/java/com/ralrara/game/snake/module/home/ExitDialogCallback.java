/*
 * Answers the game's own exit confirmation: confirming finishes the HomeActivity that hosts the
 * home view, and cancelling leaves it running. The context cast requires that host.
 */
package com.ralrara.game.snake.module.home;

import com.ralrara.game.snake.activity.HomeActivity;
import com.ralrara.game.snake.helper.dialog.ChoiceListener;

class ExitDialogCallback implements ChoiceListener {
    final ExitObserver exitObserver;

    ExitDialogCallback(ExitObserver exitObserver) {
        this.exitObserver = exitObserver;
    }

    @Override
    public void onConfirm() {
        ((HomeActivity) exitObserver.homeView.getContext()).finish();
    }

    @Override
    public void onCancel() {

    }
}
