/*
 * Forwards a request result to the loading view: success becomes view.onLoginSuccess and an error
 * message becomes view.showError.
 */
package com.ralrara.game.snake.module.home;

import com.ralrara.game.snake.module.net.response.ResultCallback;

class LoadingResultCallback implements ResultCallback {
    final LoadingView view;

    LoadingResultCallback(LoadingView view) {
        this.view = view;
    }

    @Override
    public void onSuccess() {
        view.onLoginSuccess();
    }

    @Override
    public void onError(String message) {
        view.showError(message);
    }
}
