package com.ralrara.game.snake.module.home.user;

import android.view.View;

import com.ralrara.game.snake.activity.HomeActivity;

/**
 * Opens avatar editing from the visitor panel. The context must be a HomeActivity.
 */
class VisitorHeadClickListener implements View.OnClickListener {
	final VisitorInfoView visitorInfoView;

	VisitorHeadClickListener(VisitorInfoView view) {
		visitorInfoView = view;
	}

	@Override
	public void onClick(View view) {
		((HomeActivity) visitorInfoView.context).showAvatarModify();
	}
}
