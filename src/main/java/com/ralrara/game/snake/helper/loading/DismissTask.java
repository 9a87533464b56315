/*
 * Delayed retry that calls LoadingDialog.dismiss again, which rechecks the time since it was
 * shown.
 */
package com.ralrara.game.snake.helper.loading;

class DismissTask implements Runnable{
	final LoadingDialog dialog;
	DismissTask(LoadingDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void run() {
		this.dialog.dismiss();
	}
}
