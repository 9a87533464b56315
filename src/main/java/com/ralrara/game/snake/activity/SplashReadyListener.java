/*
 * Loading callback for the start screen that calls goHome once loading reports that it has
 * finished.
 */
package com.ralrara.game.snake.activity;

import com.ralrara.game.snake.module.home.LoadingCallback;

class SplashReadyListener implements LoadingCallback {

    final StartActivity activity;

    SplashReadyListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public void onFinished() {
        this.activity.goHome();
    }
}
