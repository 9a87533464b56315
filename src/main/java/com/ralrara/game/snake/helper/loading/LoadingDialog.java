/*
 * Loading dialog that delays its own dismissal: show records the time, and dismiss keeps reposting
 * itself every 500 ms until more than 1000 ms have passed since then.
 */
package com.ralrara.game.snake.helper.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import com.ralrara.game.snake.R;

public class LoadingDialog extends Dialog {

	private Handler handler;
	private long lastShowTime = 0L;
	public LoadingDialog(Context context) {
		super(context, R.style.loadingDialog);
		this.setContentView(R.layout.dialog_loading);
		getWindow().getAttributes().gravity = Gravity.CENTER;
		this.setCancelable(true);
		// The Handler binds to the constructing thread's Looper, which is where the delayed
		// retries run.
		handler = new Handler();
	}

	public LoadingDialog setMessage(String message) {
		TextView view = (TextView) findViewById(R.id.dialoglodingMessage);
		// A null message hides the message view entirely, so it takes no space.
		if (message != null) {
			view.setText(message);
		} else
			view.setVisibility(View.GONE);
		return this;
	}

	@Override
	public void dismiss() {
		try {
			// keep the dialog up for at least a second after it was shown
			if (System.currentTimeMillis() - lastShowTime > 1000)
				super.dismiss();
			else {
				// Shown at 0 and dismissed at 300 ms, the dialog retries at 800 and 1300 ms and
				// closes on the second retry.
				handler.postDelayed(new DismissTask(this), 500);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setCancelable(boolean flag) {
		super.setCancelable(flag);
	}

	@Override
	public void show() {
		try {
			lastShowTime = System.currentTimeMillis();
			super.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
