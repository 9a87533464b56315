/*
 * Validates and submits a new nickname from NicknameModifyView. The input is trimmed, then
 * rejected with a message if it is empty or the ban-word filter refuses it. Otherwise a loading
 * indicator is shown and the update request goes out; NicknameSubmitCallback dismisses that same
 * indicator on either result.
 */
package com.ralrara.game.snake.module.home;

import android.text.TextUtils;
import android.view.View;

import com.ralrara.game.snake.helper.loading.LoadingManager;
import com.ralrara.game.snake.module.game.text.BanWordFilter;
import com.ralrara.game.snake.module.net.request.UserProfileApi;

class NicknameClickListener implements View.OnClickListener {
    final NicknameModifyView nicknameView;

    NicknameClickListener(NicknameModifyView nicknameModifyView) {
        nicknameView = nicknameModifyView;
    }

    @Override
    public void onClick(View view) {
        // Trimming first means an input of only spaces counts as empty.
        String name = nicknameView.nicknameInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            nicknameView.messageText.setText("昵称不能为空");
            return;
        }
        if (!BanWordFilter.getInstance().checkNickname(name)) {
            nicknameView.messageText.setText("昵称中有敏感词，请重新设置");
            return;
        }
        LoadingManager loadingManagerImpl = new LoadingManager();
        loadingManagerImpl.showLoading(nicknameView.getContext(), null, false);
        UserProfileApi.updateNickname(name, new NicknameSubmitCallback(this, name, loadingManagerImpl));
    }
}
