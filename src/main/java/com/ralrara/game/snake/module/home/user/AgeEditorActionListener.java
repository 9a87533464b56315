/*
 * Submits the age field when the keyboard's Done action fires on it, by calling back into the
 * owning LoginInfoView's submitAge; other editor actions do nothing.
 */
package com.ralrara.game.snake.module.home.user;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class AgeEditorActionListener implements TextView.OnEditorActionListener {
	final LoginInfoView loginInfoView;

	AgeEditorActionListener(LoginInfoView view) {
		this.loginInfoView = view;
	}

	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
		if (EditorInfo.IME_ACTION_DONE == actionId) {
			loginInfoView.submitAge();
		}
		// Returning false even after a submit leaves the framework's default Done handling in
		// place.
		return false;
	}
}
