/*
 * Two-way callback: dialog buttons call onConfirm or onCancel after dismissing.
 */
package com.ralrara.game.snake.helper.dialog;

public interface ChoiceListener {
	public void onConfirm();

	public void onCancel();
}
