/*
 * Starts WeChat login from the visitor panel's right-hand button, using the activity stored in the
 * panel's context field.
 */
package com.ralrara.game.snake.module.home.user;

import android.view.View;

import com.ralrara.game.snake.activity.HomeActivity;

/**
 * Calls HomeActivity.loginWithWechat. The context must be a HomeActivity.
 */
class VisitorRegisterClickListener implements View.OnClickListener {
	/**
	 * Kept only so its context can be read when the button is tapped.
	 */
	final VisitorInfoView visitorInfoView;

	VisitorRegisterClickListener(VisitorInfoView view) {
		visitorInfoView = view;
	}

	@Override
	public void onClick(View view) {
		((HomeActivity) visitorInfoView.context).loginWithWechat();
	}
}
