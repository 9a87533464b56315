/*
 * Routes taps on LoginInfoView's avatar, gender icons and nickname-modify text, reading the view's
 * package-private fields. LoginInfoView installs this handler when it is inflated with attributes.
 * The avatar tap casts the context to HomeActivity to open the avatar editor. A gender tap swaps
 * the icons first, then sends setGender only when the choice differs from the stored profile.
 */
package com.ralrara.game.snake.module.home.user;

import android.view.View;

import com.ralrara.game.snake.R;
import com.ralrara.game.snake.activity.HomeActivity;
import com.ralrara.game.snake.helper.dialog.DialogUtils;
import com.ralrara.game.snake.helper.softInput.SoftInputHelper;
import com.ralrara.game.snake.module.login.LoginStorage;
import com.ralrara.game.snake.module.login.UserInfo;

class LoginInfoClickHandler implements View.OnClickListener {
	final LoginInfoView loginInfoView;

	LoginInfoClickHandler(LoginInfoView view) {
		loginInfoView = view;
	}

	@Override
	public void onClick(View view) {
		if (view == loginInfoView.headIcon) {
			((HomeActivity) loginInfoView.context).showAvatarModify();
		} else if (view == loginInfoView.maleIcon) {
			loginInfoView.maleIcon.setImageResource(R.drawable.item_selected);
			loginInfoView.femaleIcon.setImageResource(R.drawable.checkbox_selected);
			UserInfo userInfo = LoginStorage.loadUserInfo();
			// Tapping the gender already stored sends no request, though the icons were still
			// redrawn.
			if (userInfo.isMale()) {
				return;
			}
			loginInfoView.setGender(1);
		} else if (view == loginInfoView.femaleIcon) {
			loginInfoView.maleIcon.setImageResource(R.drawable.checkbox_selected);
			loginInfoView.femaleIcon.setImageResource(R.drawable.item_selected);
			UserInfo userInfo = LoginStorage.loadUserInfo();
			if (userInfo.isFemale()) {
				return;
			}
			loginInfoView.setGender(2);
		} else if (view == loginInfoView.nicknameModifyText) {
			// The nickname can be changed again 30 whole days after the last rename.
			long canModifyInterval = 30;
			UserInfo userInfo = LoginStorage.loadUserInfo();
			// days left until the nickname may be changed again
			long between = canModifyInterval - (System.currentTimeMillis() / 1000 - userInfo.nickname_update_time) / (60 * 60 * 24);
			// Integer division counts only whole days. A rename 10 days and 5 hours ago gives 30 -
			// 10 = 20 and a dialog showing 20. One 30 or more days ago gives 0 or less and opens
			// the field, as does an update time at least a day ahead, which gives 31 or more.
			if (between > 0 && between < 31) {
				DialogUtils.showAlertDialog(loginInfoView.context, null, null, "还需" + between + "天才能修改", "好的", null);
				return;
			}
			// The field is made focusable only here, so editing starts from this tap.
			loginInfoView.nicknameEdit.setFocusableInTouchMode(true);
			loginInfoView.nicknameEdit.requestFocus();
			SoftInputHelper.showKeyboard(loginInfoView.nicknameEdit, loginInfoView.context);
		}
	}
}
