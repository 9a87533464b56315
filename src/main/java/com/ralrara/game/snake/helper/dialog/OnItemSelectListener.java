/*
 * Receives the zero-based index of the list row that was tapped.
 */
package com.ralrara.game.snake.helper.dialog;

public interface OnItemSelectListener {
	void onItemSelected(int position);
}
