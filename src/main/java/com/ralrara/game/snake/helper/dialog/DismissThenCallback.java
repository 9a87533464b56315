/*
 * Dismisses the dialog first, then runs the wrapped action if one was given; a null action leaves
 * only the dismissal.
 */
package com.ralrara.game.snake.helper.dialog;

class DismissThenCallback implements OnDialogAction {
    private final ThemedDialog dialog;
    private final OnDialogAction action;

    DismissThenCallback(ThemedDialog d, OnDialogAction action) {
        this.dialog = d;
        this.action = action;
    }

    public void onAction() {
    	this.dialog.dismiss();
        if(action != null) {
        	action.onAction();
        }
    }
}
