package com.ralrara.game.snake.ui;

import android.view.View;

/**
 * Passes share clicks to the share view's dialogListener. When no listener is set, the click does
 * nothing.
 */
class ShareClickListener implements View.OnClickListener {

	final ShareView shareView;

	ShareClickListener(ShareView shareView) {
		this.shareView = shareView;
	}

	@Override
	public void onClick(View v) {
		if (shareView.dialogListener != null) {
			shareView.dialogListener.onAction();
		}
	}
}
