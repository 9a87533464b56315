/*
 * No-argument action; dismiss helpers implement it and inner views invoke it.
 */
package com.ralrara.game.snake.helper.dialog;

public interface OnDialogAction {
	public void onAction();
}
