/*
 * Click handler that DialogView sets on its close button. Any click dismisses all dialogs through
 * DialogUtils, not only the one that owns this listener.
 */
package com.ralrara.game.snake.ui;

import android.view.View;

import com.ralrara.game.snake.helper.dialog.DialogUtils;

class DialogClickListener implements View.OnClickListener {

	final DialogView dialogView;
	
	DialogClickListener(DialogView dialogView) {
		this.dialogView = dialogView;
	}

	@Override
	public void onClick(View v) {
		DialogUtils.dismissAll();
	}

}
