/*
 * Runnable that finishes the start activity when run, so the close can be posted with a delay.
 */
package com.ralrara.game.snake.activity;

class SplashFinishTask implements Runnable {

    final StartActivity activity;

    SplashFinishTask(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public void run() {
        this.activity.finish();
    }
}
