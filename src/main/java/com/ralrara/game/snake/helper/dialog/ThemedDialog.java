/*
 * Dialog subclass whose helpers resize or shift its window by rewriting the window's layout
 * attributes.
 */
package com.ralrara.game.snake.helper.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import com.ralrara.game.snake.module.game.ui.DisplayUtil;

public class ThemedDialog extends Dialog {

	private Context context;

	public ThemedDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	public static int getHalfScreenWidth(Context c) {
		return (int) (DisplayUtil.getScreenWidth() * 0.5f);
	}
	
	
	/**
	 * Truncates the screen width times f; for example, 1080 px at 0.5 gives 540.
	 */
	public static int getScreenWidthRatio(Context c, float f) {
		return (int) (DisplayUtil.getScreenWidth() * f);
	}

	/**
	 * Same as setWidthRatio with 0.5.
	 */
	public void setHalfWidth() {
		Window w = getWindow();
		WindowManager.LayoutParams lp = w.getAttributes();
		lp.width = getHalfScreenWidth(context);
		w.setAttributes(lp);
	}
	public void setWidthRatio(float f) {
		Window w = getWindow();
		WindowManager.LayoutParams lp = w.getAttributes();
		lp.width = getScreenWidthRatio(context,f);
		w.setAttributes(lp);
	}

	/**
	 * Sets the window's vertical offset to minus 15dp in pixels, nudging it away from its gravity
	 * position.
	 */
	public void setTopOffset() {
		Window w = getWindow();
		WindowManager.LayoutParams lp = w.getAttributes();
		lp.y = -1 * DisplayUtil.dpToPx(15.0f);
		w.setAttributes(lp);
	}
}
