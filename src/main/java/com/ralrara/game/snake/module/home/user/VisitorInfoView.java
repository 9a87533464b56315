/*
 * Shows the panel for visitor accounts: avatar, title, two buttons and a styled tip. initViews
 * inflates the layout and wires the left button to the login screen, the right to WeChat login and
 * the avatar to the avatar editor. Each listener casts this view's context to HomeActivity. The
 * tip text is then rendered.
 */
package com.ralrara.game.snake.module.home.user;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrara.game.snake.R;
import com.ralrara.game.snake.module.home.HeadIconView;

public class VisitorInfoView extends LinearLayout {
	/**
	 * Read by the three click listeners to reach HomeActivity.
	 */
	Context context;
	/**
	 * The font tags colour two phrases red once initViews passes the text through Html.fromHtml.
	 */
	String tipHtml = "游客帐号<font color=\"#ff5758\">不安全</font>，请在右侧选择合作帐号登录，QQ／微信首次成功登录送<font color=\"#ff5758\">50颗金币</font>";
	private HeadIconView headIcon;
	private TextView titleText;
	private LinearLayout leftButton;
	private LinearLayout rightButton;
	private TextView tipText;

	/**
	 * The context must be stored before initViews, which inflates with it.
	 */
	public VisitorInfoView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public VisitorInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	private void initViews() {
		LayoutInflater.from(context).inflate(R.layout.view_visitor_info, this);

		headIcon = (HeadIconView) findViewById(R.id.visitor_info_head_icon);
		titleText = (TextView) findViewById(R.id.visitor_info_title);
		leftButton = (LinearLayout) findViewById(R.id.visitor_info_left_button);
		rightButton = (LinearLayout) findViewById(R.id.visitor_info_right_button);
		tipText = (TextView) findViewById(R.id.visitor_info_bottom_tip);

		leftButton.setOnClickListener(new VisitorPanelClickListener(this));
		rightButton.setOnClickListener(new VisitorRegisterClickListener(this));
		headIcon.setOnClickListener(new VisitorHeadClickListener(this));
		// The text is set through Html.fromHtml so the font tags become coloured spans rather than
		// literal markup.
		tipText.setText(Html.fromHtml(tipHtml));
	}
}
