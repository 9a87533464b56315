/*
 * Confirms the dialog from GameApi.showSpritePackDialog: closes the view and calls purchaseItem
 * with 4, false and 0. It passes a SpritePackRequest of shieldCounts 3, spriteCounts 3 and coinAdd
 * 1000, which also sets GameInfoPrefs.setNoviciateGift after a successful purchase.
 */
package com.ralrara.game.snake.module.net;

import android.content.Context;

import com.ralrara.game.snake.helper.dialog.OnActionComplete;
import com.ralrara.game.snake.module.home.gift.GiftPackView;
import com.ralrara.game.snake.pay.PayCallback;
import com.ralrara.game.snake.pay.PayManager;

class SpritePackConfirm implements OnActionComplete {
    private final GiftPackView view;
    private final Context context;
    private final PayCallback listener;

    SpritePackConfirm(GiftPackView view, Context context, PayCallback listener) {
        this.view = view;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onComplete() {
        this.view.performClose();
        PayManager manager = new PayManager();
        manager.purchaseItem(context, 4, false, 0, new SpritePackRequest(this, null, 3, 3, 1000, 0, listener));
    }
}
