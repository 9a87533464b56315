/*
 * Checks the nickname on the keyboard's Done action before sending it. Trimmed text that is empty
 * or rejected by BanWordFilter gets a toast and no request; otherwise LoginInfoView.submitNickname
 * sends it.
 */
package com.ralrara.game.snake.module.home.user;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ralrara.game.snake.module.game.text.BanWordFilter;
import com.ralrara.game.snake.module.game.ui.ToastUtil;

class NicknameEditorActionListener implements TextView.OnEditorActionListener {
	final LoginInfoView loginInfoView;

	NicknameEditorActionListener(LoginInfoView view) {
		loginInfoView = view;
	}

	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
		if (EditorInfo.IME_ACTION_DONE == actionId) {
			String nickname = loginInfoView.nicknameEdit.getText().toString().trim();
			if (TextUtils.isEmpty(nickname)) {
				ToastUtil.showToast("昵称不能为空");
				// Returning true consumes the action, so default Done handling is skipped while
				// the name is rejected. The same applies to the banned-word case below.
				return true;
			}
			if (!BanWordFilter.getInstance().isAllowed(nickname)) {
				ToastUtil.showToast("昵称包含敏感词");
				return true;
			}
			loginInfoView.submitNickname();
		}
		// Valid names and other actions return false and keep the default behaviour.
		return false;
	}
}
