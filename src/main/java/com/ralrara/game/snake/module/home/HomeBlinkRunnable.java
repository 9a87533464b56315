package com.ralrara.game.snake.module.home;

import android.animation.ObjectAnimator;

import com.ralrara.game.snake.ui.AnimatorUtil;

/**
 * One blink of the gift pack button, after which the next blink is scheduled, so this keeps repeating.
 */
class HomeBlinkRunnable implements Runnable {
    final HomeView homeView;

    HomeBlinkRunnable(HomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public void run() {
        ObjectAnimator anim = AnimatorUtil.create(homeView.giftPackButton);
        // A repeat count of 1 plays the animation twice per run.
        anim.setRepeatCount(1);
        anim.start();
        homeView.scheduleBlink();
    }
}
