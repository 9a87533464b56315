/*
 * Drives the player's boost from a held button. A press marks the view pressed and turns boost on
 * in the game activity's snake view. A release or a cancelled gesture turns both off again.
 */
package com.ralrara.game.snake.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Boost button: the player speeds up while it is held.
 */
class BoostTouchListener implements View.OnTouchListener {

    final GameActivity activity;

    BoostTouchListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                activity.snakeView.setBoost(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setPressed(false);
                activity.snakeView.setBoost(false);
                break;
        }
        // Returning true claims the gesture, so the later up or cancel event still reaches this
        // listener and boost is switched off.
        return true;
    }
}
