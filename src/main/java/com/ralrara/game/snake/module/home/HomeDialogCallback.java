package com.ralrara.game.snake.module.home;

import com.ralrara.game.snake.helper.dialog.OnDialogAction;

/**
 * Starts the game mode given to the constructor when the dialog action fires.
 */
class HomeDialogCallback implements OnDialogAction {
    final HomeView homeView;
    private final int i;

    HomeDialogCallback(HomeView homeView, int i) {
        this.homeView = homeView;
        this.i = i;
    }

    @Override
    public void onAction() {
        homeView.startGame(i);
    }
}
