/*
 * Runnable that requests the task list and passes the reply to ActivityPlanningCallback, which may
 * show the planning dialog.
 */
package com.ralrara.game.snake.module.home;

import com.ralrara.game.snake.module.net.GameApi;

class HomeActivityRunnable implements Runnable {
    final HomeView homeView;

    HomeActivityRunnable(HomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public void run() {
        GameApi.fetchTaskList(new ActivityPlanningCallback(this));
    }
}
