/*
 * Moves the dialog's container vertically on each animation frame, using the animator's current
 * value as the new Y position.
 */
package com.ralrara.game.snake.ui;

import android.animation.ValueAnimator;

class DialogAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
	final DialogView dialog;

	DialogAnimatorListener(DialogView dialogView) {
		dialog = dialogView;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// The cast works only when the animator yields Float values, as one built with
		// ValueAnimator.ofFloat does; any other value type throws ClassCastException.
		dialog.container.setY((Float) animation.getAnimatedValue());
	}
}
