/*
 * DialogView posts this task to the container, so it runs after layout and copies the measured
 * size and position into the DialogView before calling animateShow.
 */
package com.ralrara.game.snake.ui;

class DialogLayoutTask implements Runnable {

	final DialogView dialogView;
	
	DialogLayoutTask(DialogView dialogView) {
		this.dialogView = dialogView;
	}

	@Override
	public void run() {
		dialogView.width = dialogView.container.getWidth();
		dialogView.height = dialogView.container.getHeight();
		dialogView.originX = (int)dialogView.container.getX();
		dialogView.originY = (int)dialogView.container.getY();
		dialogView.animateShow();
	}

}
