/*
 * Click handler for the free-coins button on the skin page; it opens the same share dialog that
 * the not-enough-coins prompt leads to.
 */
package com.ralrara.game.snake.module.home.skin;

import android.view.View;

class ShareClickListener implements View.OnClickListener {

    final SkinView skinView;

    ShareClickListener(SkinView skinView) {
        this.skinView = skinView;
    }

    @Override
    public void onClick(View v) {
        this.skinView.showShareDialog();
    }
}
