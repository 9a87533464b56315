/*
 * Dialog action that starts a game of the type fixed at construction, so each instance stands for
 * one game type.
 */
package com.ralrara.game.snake.module.home;

import com.ralrara.game.snake.helper.dialog.OnDialogAction;

class HomeDialogCallback implements OnDialogAction {
    final HomeView homeView;
    private final int gameType;

    HomeDialogCallback(HomeView homeView, int gameType) {
        this.homeView = homeView;
        this.gameType = gameType;
    }

    @Override
    public void onAction() {
        homeView.startGame(gameType);
    }
}
