/*
 * Routes the gift pack's taps by view identity. The close button calls the dismiss listener, and
 * the action button and the cost area both call the secondary listener, each only when one is set.
 */
package com.ralrara.game.snake.module.home.gift;

import android.view.View;

class GiftClickListener implements View.OnClickListener {

    /**
     * Only closeButton, actionButton and costLayout are compared, so other views using this
     * listener do nothing.
     */
    final GiftPackView view;

    GiftClickListener(GiftPackView view) {
            this.view = view;
            }

@Override
public void onClick(View v) {
        if(v == view.closeButton)    {
            if(view.listener != null) {
        view.listener.onAction();
        }
        } else if(v == view.actionButton || v == view.costLayout) {
            if(view.secondaryListener != null) {
            view.secondaryListener.onComplete();
            }
        }
        }
}
