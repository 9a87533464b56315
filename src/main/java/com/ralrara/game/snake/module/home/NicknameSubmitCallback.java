/*
 * Completes a nickname update request. Success stores the nickname locally only once the server
 * has accepted it, dismisses the loading indicator and asks the hosting HomeActivity to show user
 * info. Failure writes the error into the panel's message text and dismisses the indicator.
 */
package com.ralrara.game.snake.module.home;

import com.ralrara.game.snake.activity.HomeActivity;
import com.ralrara.game.snake.helper.loading.LoadingManager;
import com.ralrara.game.snake.module.login.LoginStorage;
import com.ralrara.game.snake.module.net.response.RequestCallback;

class NicknameSubmitCallback implements RequestCallback {
    final NicknameClickListener outer;
    final String nickname;
    final LoadingManager dialog;

    NicknameSubmitCallback(NicknameClickListener nicknameClickListener,
                           String nickname, LoadingManager loadingManager) {
        outer = nicknameClickListener;
        this.nickname = nickname;
        dialog = loadingManager;
    }

    @Override
    public void onSuccess() {
        LoginStorage.saveNickname(nickname);
        dialog.dismissLoading();
        // The panel's context must be a HomeActivity, or this cast throws.
        HomeActivity activity = (HomeActivity) outer.nicknameView.getContext();
        activity.showUserInfo();
    }

    @Override
    public void onError(String err) {
        outer.nicknameView.messageText.setText(err);
        dialog.dismissLoading();
    }
}
