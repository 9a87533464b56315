/*
 * Pages the skin scroll view by one screen when run: direction 1 scrolls left and any other value
 * scrolls right. Smooth scrolling is switched on first so the page change animates.
 */
package com.ralrara.game.snake.module.home;

import android.view.View;

class HomePageScrollRunnable implements Runnable {
    final HomeView homeView;
    private final int direction;

    HomePageScrollRunnable(HomeView homeView, int direction) {
        this.homeView = homeView;
        this.direction = direction;
    }

    @Override
    public void run() {
        homeView.skinScroll.setSmoothScrollingEnabled(true);
        if (direction == 1) {
            homeView.skinScroll.pageScroll(View.FOCUS_LEFT);
        } else {
            homeView.skinScroll.pageScroll(View.FOCUS_RIGHT);
        }
    }
}
