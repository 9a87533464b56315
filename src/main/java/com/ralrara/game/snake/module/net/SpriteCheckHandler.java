/*
 * Reacts to the result from GameApi.checkSpriteThenRun. False opens a GiftPackView set up with the
 * counts 0, 5, 0, 1500, whose confirm goes to SpriteCheckConfirm; true does nothing. The
 * PayCallback is passed on to that purchase.
 */
package com.ralrara.game.snake.module.net;

import android.content.Context;

import com.ralrara.game.snake.helper.dialog.DialogUtils;
import com.ralrara.game.snake.module.home.gift.GiftPackView;
import com.ralrara.game.snake.pay.PayCallback;

class SpriteCheckHandler implements SpriteCheckCallback {
    private final Context context;
    private final PayCallback listener;

    SpriteCheckHandler(Context context, PayCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onResult(boolean hasSprite) {
        if (!hasSprite) {
            GiftPackView view = new GiftPackView(this.context);
            view.setPropType(null, 0, 5, 0, 1500, "", "", 3);
            view.setOnActionListener(new SpriteCheckConfirm(this, view, context, listener));
            DialogUtils.showDialogView(this.context, view, 1);
        }
    }
}
