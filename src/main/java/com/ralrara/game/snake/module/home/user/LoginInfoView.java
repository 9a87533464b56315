/*
 * Shows and edits a signed-in player's avatar, nickname, age and gender. After inflating its
 * layout, a click listener and two editor listeners call back into setGender, submitNickname and
 * submitAge. These send the change through UserProfileApi with a callback that saves it to
 * LoginStorage on success or calls refresh() on failure. refresh() redraws every widget from the
 * stored profile. The listeners reach the widgets through the package-private fields.
 */
package com.ralrara.game.snake.module.home.user;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrara.game.snake.R;
import com.ralrara.game.snake.module.game.ui.ToastUtil;
import com.ralrara.game.snake.module.home.HeadIconView;
import com.ralrara.game.snake.module.login.LoginStorage;
import com.ralrara.game.snake.module.login.UserInfo;
import com.ralrara.game.snake.module.net.request.UserProfileApi;

public class LoginInfoView extends LinearLayout {
	/**
	 * Also used by the click listeners to reach HomeActivity and to show dialogs and the keyboard.
	 */
	Context context;
	HeadIconView headIcon;
	EditText nicknameEdit;
	private TextView nicknameText;
	private TextView tipText;
	TextView nicknameModifyText;
	private EditText ageEdit;
	ImageView maleIcon;
	ImageView femaleIcon;
	private View.OnClickListener clickListener;

	/**
	 * Built from code, the view gets LoginInfoClickListener. The listener and context must both be
	 * set before initViews attaches the listener and inflates with the context.
	 */
	public LoginInfoView(Context context) {
		super(context);
		clickListener = new LoginInfoClickListener(this);
		this.context = context;
		initViews();
	}

	/**
	 * Inflated from XML, as in UserInfoView's layout, the view gets LoginInfoClickHandler with the
	 * same ordering before initViews.
	 */
	public LoginInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		clickListener = new LoginInfoClickHandler(this);
		this.context = context;
		initViews();
	}

	/**
	 * The click listeners pass 1 for male and 2 for female.
	 */
	final void setGender(int gender) {
		UserProfileApi.updateGender(gender, new GenderUpdateCallback(this, gender));
	}

	private void initViews() {
		LayoutInflater.from(context).inflate(R.layout.view_login_info, this);
		headIcon = (HeadIconView) findViewById(R.id.user_info_head_icon);
		nicknameText = (TextView) findViewById(R.id.user_info_nickname_display);
		nicknameEdit = (EditText) findViewById(R.id.user_info_nickname);
		ageEdit = (EditText) findViewById(R.id.user_info_age);
		nicknameModifyText = (TextView) findViewById(R.id.user_info_nickname_modify);
		maleIcon = (ImageView) findViewById(R.id.user_info_male_img);
		femaleIcon = (ImageView) findViewById(R.id.user_info_femal_img);
		tipText = (TextView) findViewById(R.id.user_info_head_tip);

		headIcon.setOnClickListener(clickListener);
		nicknameModifyText.setOnClickListener(clickListener);
		maleIcon.setOnClickListener(clickListener);
		femaleIcon.setOnClickListener(clickListener);

		bindEditorListeners();
	}

	private void bindEditorListeners() {
		// Done on either field is what triggers a submit; the listeners validate or parse the text
		// before a request goes out.
		nicknameEdit.setOnEditorActionListener(new NicknameEditorActionListener(this));
		ageEdit.setOnEditorActionListener(new AgeEditorActionListener(this));
	}

	/**
	 * NicknameEditorActionListener has already rejected empty or banned names before this runs.
	 */
	final void submitNickname() {
		final String nickname = nicknameEdit.getText().toString().trim();
		UserProfileApi.updateNickname(nickname, new NicknameUpdateCallback(this, nickname));
	}

	final void submitAge() {
		try {
			// Arguments are evaluated first, so text such as "abc" or an empty field makes
			// Integer.valueOf throw before updateAge runs, and no request is sent.
			UserProfileApi.updateAge(ageEdit.getText().toString(), new AgeUpdateCallback(this, Integer.valueOf(ageEdit.getText().toString())));
		} catch (Exception ex) {
			ex.printStackTrace();
			// Any exception here, including one from updateAge, ends in this toast asking for a
			// valid age.
			ToastUtil.showToast("请输入正确的年龄");
		}
	}

	public void refresh() {
		UserInfo userInfo = LoginStorage.loadUserInfo();
		headIcon.updateAvatar(userInfo.avatar);
		nicknameText.setText(userInfo.nickname);
		nicknameEdit.setText(userInfo.nickname);
		ageEdit.setText(userInfo.age + "");
		// Setting the selection to the text length, for example 2 for "18", puts the cursor at the
		// end. It must follow setText, which replaces the text.
		ageEdit.setSelection(ageEdit.getText().toString().length());
		nicknameEdit.setSelection(nicknameEdit.getText().toString().length());
		tipText.setText("点击头像可以更换");
		if (userInfo.isMale()) {
			maleIcon.setImageResource(R.drawable.item_selected);
			femaleIcon.setImageResource(R.drawable.checkbox_selected);
		} else if (userInfo.isFemale()) {
			maleIcon.setImageResource(R.drawable.checkbox_selected);
			femaleIcon.setImageResource(R.drawable.item_selected);
		} else {
			maleIcon.setImageResource(R.drawable.checkbox_selected);
			femaleIcon.setImageResource(R.drawable.checkbox_selected);
		}
	}
}
