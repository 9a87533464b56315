package com.ralrara.game.snake.activity;

import android.view.View;

import com.ralrara.game.snake.module.game.SnakeSurfaceView;
import com.ralrara.game.snake.module.login.LoginStorage;
import com.ralrara.game.snake.module.net.GameApi;

/**
 * Shield button: spends one of the user's shields and puts it on the player, unless the player
 * already has one or the round is over.
 */
class ShieldClickListener implements View.OnClickListener {

    final GameActivity activity;

    ShieldClickListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SnakeSurfaceView snakeView = activity.snakeView;
        // Nothing is spent when there is no player, while the game is paused, or while a shield is
        // already on.
        if (snakeView.getPlayer() == null || snakeView.isPaused() || snakeView.getPlayer().shieldActive) {
            return;
        }
        // Read before the request, so the count shown drops by one locally without waiting for the
        // server.
        int shields = LoginStorage.loadUserInfo().shield;
        // With no shield left this only reports status 1 (the 'buy shields' toast)
        GameApi.startBattleIfAffordable(activity, 1, 0, false, new SessionShieldListener(this));
        // The shield goes on at once, without waiting for the server's answer.
        if (shields > 0) {
            snakeView.activateShield();
            activity.updateShieldCount(shields - 1);
        }
    }
}
