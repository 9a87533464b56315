/*
 * Next step of LoadingView.load after the app config request. An error switches the loading view
 * to its retry layout, and a success logs in by one of two paths chosen from the stored uid. Both
 * paths report to the same LoginCallback, so the rest of loading does not depend on which one ran.
 */
package com.ralrara.game.snake.module.home;

import android.text.TextUtils;

import com.ralrara.game.snake.helper.config.ConfigCallback;
import com.ralrara.game.snake.helper.config.ConfigInfo;
import com.ralrara.game.snake.module.login.LoginCallback;
import com.ralrara.game.snake.module.login.LoginStorage;
import com.ralrara.game.snake.module.net.request.LoginApi;
import com.ralrara.game.snake.module.net.request.UserProfileApi;

class LoadingConfigListener implements ConfigCallback {
    final LoadingView loadingView;
    private final LoginCallback loginCallback;

    LoadingConfigListener(LoadingView view, LoginCallback callback) {
        loadingView = view;
        loginCallback = callback;
    }

    @Override
    public void onError(String message) {
        loadingView.showError(message);
    }

    @Override
    public void onSuccess(String time, ConfigInfo info) {
        // TextUtils.isEmpty is true for null as well as empty, so either case means no uid has
        // been stored yet.
        if (TextUtils.isEmpty(LoginStorage.loadUid())) {
            //游客登陆
            LoginApi.visitorLogin(loginCallback);
        } else {
            //重新获取用户信息
            UserProfileApi.fetchUserInfo(loginCallback);
        }
    }
}
