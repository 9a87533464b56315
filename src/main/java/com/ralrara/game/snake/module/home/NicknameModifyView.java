/*
 * Nickname editing panel. It inflates its layout and keeps the input and message views in
 * package-private fields that NicknameClickListener and NicknameSubmitCallback read and write. It
 * also attaches a text watcher and the submit listener, sets the input hint and shows the stored
 * avatar in the head icon. Both constructors run the same setup.
 */
package com.ralrara.game.snake.module.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralrara.game.snake.R;
import com.ralrara.game.snake.module.login.LoginStorage;

public class NicknameModifyView extends FrameLayout {

    EditText nicknameInput;
    TextView messageText;
    private HeadIconView headIconView;
    private View submitButton;

    public NicknameModifyView(Context context) {
        super(context);
        initViews(context);
    }

    public NicknameModifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_nickname_modify, this);
        nicknameInput = (EditText) findViewById(R.id.nickname_input);
        headIconView = (HeadIconView) findViewById(R.id.head_icon);
        messageText = (TextView) findViewById(R.id.message_text);
        submitButton = findViewById(R.id.submit_button);
        nicknameInput.addTextChangedListener(new NicknameTextWatcher(this));
        submitButton.setOnClickListener(new NicknameClickListener(this));
        nicknameInput.setHint("取个名字吧");
        // Reads the avatar from stored user info once, at construction; nothing in this class
        // updates the icon later.
        String headimgurl = LoginStorage.loadUserInfo().avatar;
        headIconView.updateAvatar(headimgurl);
    }
}
