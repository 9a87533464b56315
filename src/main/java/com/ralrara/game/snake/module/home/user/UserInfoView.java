/*
 * Holds the visitor panel and the signed-in panel from its inflated layout, and shows one of them
 * based on LoginStorage.isVisitor. The signed-in panel is refreshed from stored data each time it
 * is shown. The back image sends the player to the home view.
 */
package com.ralrara.game.snake.module.home.user;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralrara.game.snake.R;
import com.ralrara.game.snake.module.login.LoginStorage;

public class UserInfoView extends LinearLayout {
	/**
	 * Read by UserInfoClickListener to reach HomeActivity.
	 */
	Context context;
	private VisitorInfoView visitorInfoView;
	private LoginInfoView loginInfoView;
	private ImageView backButton;

	public UserInfoView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public UserInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	private void initViews() {
		LayoutInflater.from(context).inflate(R.layout.view_user_info, this);
		backButton = (ImageView) findViewById(R.id.info_avatar);
		visitorInfoView = (VisitorInfoView) findViewById(R.id.user_info_visitor);
		loginInfoView = (LoginInfoView) findViewById(R.id.user_info_login);

		backButton.setOnClickListener(new UserInfoClickListener(this));
		// refresh() needs the panel lookups above, so it must stay after them.
		refresh();
	}

	private void showLoginInfo() {
		// INVISIBLE, unlike GONE, keeps the hidden panel's space in the layout.
		visitorInfoView.setVisibility(INVISIBLE);
		loginInfoView.setVisibility(VISIBLE);
		// Showing the panel also reloads its fields, so stale edits are replaced with stored
		// values.
		loginInfoView.refresh();

	}

	/**
	 * A visitor account gets the visitor panel (QQ / WeChat login), others the signed-in panel.
	 */
	public void refresh() {
		if (LoginStorage.isVisitor()) {
			loginInfoView.setVisibility(INVISIBLE);
			visitorInfoView.setVisibility(VISIBLE);
			return;
		}
		showLoginInfo();
	}
}
