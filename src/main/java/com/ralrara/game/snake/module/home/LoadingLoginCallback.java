/*
 * Passes the app's login result on to the loading view. Success moves on to view.startInit with
 * the result callback given at construction, and failure shows the message through view.showError.
 */
package com.ralrara.game.snake.module.home;

import com.ralrara.game.snake.module.login.UserInfo;
import com.ralrara.game.snake.module.net.response.ResultCallback;

class LoadingLoginCallback implements com.ralrara.game.snake.module.login.LoginCallback {
    final LoadingView view;

    /**
     * Handed unchanged to startInit, so whoever builds this callback decides who hears the init
     * outcome.
     */
    private final ResultCallback callback;

    LoadingLoginCallback(LoadingView view, ResultCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        view.startInit(callback);
    }

    @Override
    public void onLoginFailed(String message) {
        view.showError(message);
    }
}
