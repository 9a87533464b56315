/*
 * Callback with no arguments for signalling that some action finished.
 */
package com.ralrara.game.snake.helper.dialog;

public interface OnActionComplete {

	void onComplete();
}
