/*
 * Confirms the dialog SpriteCheckHandler opens: closes the view and calls purchaseItem with 0,
 * true, 1500 and a PurchaseTask of spriteCounts 5 and coinSub 1500. These are the numbers given to
 * that dialog, and the 1500 appears in both places.
 */
package com.ralrara.game.snake.module.net;

import android.content.Context;

import com.ralrara.game.snake.helper.dialog.OnActionComplete;
import com.ralrara.game.snake.module.home.gift.GiftPackView;
import com.ralrara.game.snake.pay.PayCallback;
import com.ralrara.game.snake.pay.PayManager;

class SpriteCheckConfirm implements OnActionComplete {
    final SpriteCheckHandler parent;
    private final GiftPackView view;
    private final Context context;
    private final PayCallback listener;

    SpriteCheckConfirm(SpriteCheckHandler parent, GiftPackView view, Context context, PayCallback listener) {
        this.parent = parent;
        this.view = view;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onComplete() {
        this.view.performClose();
        PayManager manager = new PayManager();
        manager.purchaseItem(this.context, 0, true, 1500, new PurchaseTask(null, 0, 5, 0, 1500, this.listener));
    }
}
