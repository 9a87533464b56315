package com.ralrara.game.snake.helper.loading;

import android.content.Context;

/**
 * Holds at most one loading dialog at a time and drops it once it is dismissed.
 */
public class LoadingManager {

	private LoadingDialog dialog;
	private boolean isCanceled = false;
	public void dismissLoading() {
		isCanceled = false;
		try {
			if (dialog != null && dialog.isShowing()){
				// cancel() is a dismiss plus a cancel event; dropping the reference makes the next
				// showLoading build a new dialog with the new context.
				dialog.cancel();
				dialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A call made while the dialog is already showing does nothing, so the message and cancelable
	 * flag stay as they were. A null message hides the text view.
	 */
	public void showLoading(Context context, String message, boolean cancelable) {
		try {
			if (dialog != null && dialog.isShowing())
				return;
			// A dialog closed by back is not reused: it may belong to an earlier context.
			dialog = new LoadingDialog(context);
			
			dialog.setMessage(message);
			dialog.setCancelable(cancelable);
			
			dialog.show();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
