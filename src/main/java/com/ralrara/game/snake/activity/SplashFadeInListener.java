/*
 * Links the splash steps: when the logo fade-in ends, it posts a SplashNavigateTask on the logo
 * view, which then starts the fade-out.
 */
package com.ralrara.game.snake.activity;

import android.view.animation.Animation;

class SplashFadeInListener implements Animation.AnimationListener {

    final StartActivity activity;

    SplashFadeInListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Posting on the view runs the task on the UI thread after 1000 ms.
        this.activity.logoImage.postDelayed(new SplashNavigateTask(this), 1000);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
