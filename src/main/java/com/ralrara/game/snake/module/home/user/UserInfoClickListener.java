/*
 * Returns to the home view when UserInfoView's back image is tapped. It casts that view's context
 * to HomeActivity, so the view must live in one.
 */
package com.ralrara.game.snake.module.home.user;

import android.view.View;

import com.ralrara.game.snake.activity.HomeActivity;

class UserInfoClickListener implements View.OnClickListener {
	final UserInfoView userInfoView;

	UserInfoClickListener(UserInfoView view) {
		userInfoView = view;
	}

	@Override
	public void onClick(View view) {
		((HomeActivity) userInfoView.context).showHomeView();
	}
}
