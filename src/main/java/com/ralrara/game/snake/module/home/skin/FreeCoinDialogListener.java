/*
 * Handles the not-enough-coins dialog: confirming opens SkinView's share dialog for earning coins,
 * and cancelling does nothing.
 */
package com.ralrara.game.snake.module.home.skin;

import com.ralrara.game.snake.helper.dialog.ChoiceListener;

class FreeCoinDialogListener implements ChoiceListener {

    final SkinView skinView;

    FreeCoinDialogListener(SkinView skinView) {
        this.skinView = skinView;
    }

    @Override
    public void onConfirm() {
        this.skinView.showShareDialog();
    }

    @Override
    public void onCancel() {
    }
}
