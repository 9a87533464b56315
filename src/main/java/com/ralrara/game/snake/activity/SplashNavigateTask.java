/*
 * Runnable posted by SplashFadeInListener that starts the logo fade-out, reaching the activity
 * through that listener.
 */
package com.ralrara.game.snake.activity;

class SplashNavigateTask implements Runnable {

    final SplashFadeInListener owner;

    SplashNavigateTask(SplashFadeInListener splashFadeInListener) {
        this.owner = splashFadeInListener;
    }

    @Override
    public void run() {
        this.owner.activity.fadeOutLogo();
    }
}
