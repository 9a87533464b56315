/*
 * Back-button handler for the skin page: it casts SkinView's context to HomeActivity and calls
 * showHomeView, so the view must be hosted by a HomeActivity or the click throws
 * ClassCastException.
 */
package com.ralrara.game.snake.module.home.skin;

import android.view.View;

import com.ralrara.game.snake.activity.HomeActivity;

class HomeBackListener implements View.OnClickListener {

    final SkinView skinView;

    HomeBackListener(SkinView skinView) {
        this.skinView = skinView;
    }

    @Override
    public void onClick(View v) {
        ((HomeActivity) this.skinView.context).showHomeView();
    }
}
