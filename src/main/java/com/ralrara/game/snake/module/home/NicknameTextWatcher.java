/*
 * Empties the nickname view's message label on every edit, so a warning from an earlier check goes
 * away as soon as the user types again.
 */
package com.ralrara.game.snake.module.home;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clears the inline message while the user edits the nickname.
 */
class NicknameTextWatcher implements TextWatcher {
    final NicknameModifyView nicknameView;

    NicknameTextWatcher(NicknameModifyView nicknameModifyView) {
        nicknameView = nicknameModifyView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on each character change, whether or not the label already holds text.
        nicknameView.messageText.setText("");
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
