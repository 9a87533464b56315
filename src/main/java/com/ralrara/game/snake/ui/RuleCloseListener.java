/*
 * A click returns to the home screen. ruleView.context must be a HomeActivity or the cast throws.
 */
package com.ralrara.game.snake.ui;

import android.view.View;

import com.ralrara.game.snake.activity.HomeActivity;

class RuleCloseListener implements View.OnClickListener {

	final RuleView ruleView;

	RuleCloseListener(RuleView ruleView) {
		this.ruleView = ruleView;
	}

	@Override
	public void onClick(View v) {
		((HomeActivity) ruleView.context).showHomeView();
	}
}
