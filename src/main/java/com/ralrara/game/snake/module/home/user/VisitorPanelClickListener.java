/*
 * Opens the login screen when the visitor panel's left button is tapped, by calling showLogin on
 * that panel's context cast to HomeActivity.
 */
package com.ralrara.game.snake.module.home.user;

import android.view.View;

import com.ralrara.game.snake.activity.HomeActivity;

class VisitorPanelClickListener implements View.OnClickListener {
	final VisitorInfoView visitorInfoView;

	VisitorPanelClickListener(VisitorInfoView view) {
		visitorInfoView = view;
	}

	@Override
	public void onClick(View view) {
		((HomeActivity) visitorInfoView.context).showLogin();
	}
}
