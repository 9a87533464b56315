/*
 * On success it stores the game type and the displayed name before GameActivity starts. Status 1
 * (shield used up) offers the 1500-coin pack, and status 2 (stamina used up) runs the
 * sprite-then-purchase flow; both report to the home view's shared callbacks. Any other status
 * does nothing, and errors only toast.
 */
package com.ralrara.game.snake.module.home;

import com.ralrara.game.snake.activity.GameActivity;
import com.ralrara.game.snake.helper.prefs.GameInfoPrefs;
import com.ralrara.game.snake.module.game.GameSettings;
import com.ralrara.game.snake.module.game.ui.ToastUtil;
import com.ralrara.game.snake.module.net.GameApi;
import com.ralrara.game.snake.module.net.response.NotifyCallback;

/**
 * Result of the pre-game check for a game type; success starts the game and a status value offers a
 * purchase.
 */
class HomeGameCallback implements NotifyCallback {
    final HomeView homeView;
    private final int gameType;

    HomeGameCallback(HomeView homeView, int gameType) {
        this.homeView = homeView;
        this.gameType = gameType;
    }

    @Override
    public void onSuccess() {
        homeView.fetchProfile();
        GameSettings.setGameType(gameType);
        // Written before GameActivity.start, so the stored name is already in place when the game
        // screen opens.
        GameInfoPrefs.getInstance().putString("name", homeView.nameText.getText().toString());
        GameActivity.start(homeView.getContext());
    }

    @Override
    public void onStatus(int status) {
        if (status == 1) {
            ToastUtil.showToast("护盾消耗完.");
            GameApi.showCoinPack1500Dialog(homeView.context, homeView.buyCallback);
        } else if (status == 2) {
            ToastUtil.showToast("体力值消耗完");
            GameApi.ensureSpritesThenPurchase(homeView.context, homeView.buyCallback, homeView.giftCallback);
        }
    }

    @Override
    public void onError(String message) {
        ToastUtil.showToast(message);
    }
}
