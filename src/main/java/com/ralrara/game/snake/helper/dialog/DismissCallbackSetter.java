/*
 * Implemented by views that want the action which closes their dialog.
 */
package com.ralrara.game.snake.helper.dialog;

public interface DismissCallbackSetter {
	public void setDismissCallback(OnDialogAction action);
}
