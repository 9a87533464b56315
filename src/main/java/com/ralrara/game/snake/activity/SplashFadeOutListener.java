/*
 * Last link of the splash animation chain: when the logo fade-out finishes, it calls showLoading
 * on the start activity. Start and repeat events are ignored.
 */
package com.ralrara.game.snake.activity;

import android.view.animation.Animation;

class SplashFadeOutListener implements Animation.AnimationListener {

    final StartActivity activity;

    SplashFadeOutListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.showLoading();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
