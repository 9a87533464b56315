/*
 * Static helpers that build and show ThemedDialog popups. showDialogView and
 * showDialogViewWithCallback wrap a caller's view in a full-width DialogMainView and show it. When
 * that view implements DismissCallbackSetter, they hand it an action that closes the dialog; the
 * second variant then also runs the caller's action. showAlertDialog and showOptionDialog inflate
 * a fixed layout and pick a two-button or a single-button form, depending on whether the last text
 * is empty. Each of their buttons dismisses the dialog, then reports to a ChoiceListener.
 * dismissAll works only on the static window fields and flag.
 */
package com.ralrara.game.snake.helper.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import com.ralrara.game.snake.R;

public class DialogUtils {

	private static WindowManager wm;
	private static View dialogView;
	private static boolean visible = false;

	/**
	 * Removes dialogView from wm only when both are set, then clears both fields and the visible
	 * flag, so repeated calls skip the removal.
	 */
	public static void dismissAll() {
		visible = false;
		if (dialogView != null && wm != null) {
			wm.removeView(dialogView);
		}
		dialogView = null;
		wm = null;
	}

	public static void showDialogView(Context context, View innerView, int animationType) {

		ThemedDialog dialog = new ThemedDialog(context, R.style.translucentBackgroundDialogStyle);
		DialogMainView viewToAdd = new DialogMainView(context);
		viewToAdd.addDialogView(innerView, animationType);

		dialog.setContentView(viewToAdd);

		dialog.setCanceledOnTouchOutside(true);

		// Ratio 1 makes the window as wide as the screen, as computed by ThemedDialog from
		// DisplayUtil.
		dialog.setWidthRatio(1);

		dialog.show();

		// The callback is handed over after show, so the inner view can later close its own dialog
		// through it.
		if (innerView instanceof DismissCallbackSetter) {
			DismissCallbackSetter dcs = (DismissCallbackSetter) innerView;
			dcs.setDismissCallback(new DismissCallback(dialog));
		}

	}

	public static void showDialogViewWithCallback(Context context, View innerView, int animationType, OnDialogAction action) {

		ThemedDialog dialog = new ThemedDialog(context, R.style.translucentBackgroundDialogStyle);
		DialogMainView viewToAdd = new DialogMainView(context);
		viewToAdd.addDialogView(innerView, animationType);

		dialog.setContentView(viewToAdd);

		dialog.setCanceledOnTouchOutside(true);

		dialog.setWidthRatio(1);

		dialog.show();

		if (innerView instanceof DismissCallbackSetter) {
			DismissCallbackSetter dcs = (DismissCallbackSetter) innerView;
			// This callback dismisses first, then runs action; a null action just closes the
			// dialog.
			dcs.setDismissCallback(new DismissThenCallback(dialog, action));
		}

	}

	public static void showAlertDialog(Context context, String buttonText1, String buttonText2, String bodyText,
			String tipText, ChoiceListener listener) {
		View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_alert, null);

		ThemedDialog dialog = new ThemedDialog(context, R.style.textPopUpBgOnTouchOutside);
		dialog.setContentView(dialogView);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setTopOffset();

		TextView body = (TextView) dialogView.findViewById(R.id.dialogAlert_message);
		TextView neg = (TextView) dialogView.findViewById(R.id.dialogAlert_cancel);
		TextView pos = (TextView) dialogView.findViewById(R.id.dialogAlert_confirm);
		TextView tip = (TextView) dialogView.findViewById(R.id.dialogAlert_tip);

		// fill out text
		if (TextUtils.isEmpty(tipText)) {
			tip.setVisibility(View.INVISIBLE);
			body.setText(bodyText);
			pos.setText(buttonText1);
			neg.setText(buttonText2);
		} else {
			pos.setVisibility(View.INVISIBLE);
			neg.setVisibility(View.INVISIBLE);
			tip.setVisibility(View.VISIBLE);

			body.setText(bodyText);
			tip.setText(tipText);
		}

		// assign listeners

		pos.setOnClickListener(new PrimaryButtonListener(dialog, listener));
		// Confirm and tip clicks call onConfirm and cancel calls onCancel; each listener dismisses
		// the dialog first.
		neg.setOnClickListener(new SecondaryButtonListener(dialog, listener));
		tip.setOnClickListener(new TertiaryButtonListener(dialog, listener));

		dialog.show();
	}

	public static void showOptionDialog(Context context, String first, String second, String title, String close,
			ChoiceListener listener) {
		View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_option, null);
		ThemedDialog dialog = new ThemedDialog(context, R.style.loadingDialog);
		dialog.setContentView(dialogView);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setTopOffset();

		TextView topText = (TextView) dialogView.findViewById(R.id.topText);
		TextView topButton = (TextView) dialogView.findViewById(R.id.topButton);
		TextView middleButton = (TextView) dialogView.findViewById(R.id.middleButton);
		TextView closeButton = (TextView) dialogView.findViewById(R.id.closeButton);

		// fill out text
		if (TextUtils.isEmpty(close)) {
			// Same switch as the alert: an empty close text gives the title plus two buttons,
			// otherwise the title plus the close button only.
			closeButton.setVisibility(View.INVISIBLE);
			topText.setText(title);
			topButton.setText(first);
			middleButton.setText(second);
		} else {
			topButton.setVisibility(View.INVISIBLE);
			middleButton.setVisibility(View.INVISIBLE);

			closeButton.setVisibility(View.VISIBLE);

			topText.setText(title);
			closeButton.setText(close);
		}

		// tie in listeners

		topButton.setOnClickListener(new FirstButtonListener(dialog, listener));
		// The top and close buttons report onConfirm, the middle one onCancel.
		middleButton.setOnClickListener(new SecondButtonListener(dialog, listener));
		closeButton.setOnClickListener(new ThirdButtonListener(dialog, listener));

		dialog.show();
	}
}
