/*
 * Confirms the gift pack set up by GameApi.showCoinPack1500Dialog. It closes that view, then buys
 * through PayManager with a PurchaseTask of shieldCounts 5 and coinSub 1500, the same numbers
 * given to the dialog's setPropType. The 1500 passed to purchaseItem equals that coinSub.
 */
package com.ralrara.game.snake.module.net;

import android.content.Context;

import com.ralrara.game.snake.helper.dialog.OnActionComplete;
import com.ralrara.game.snake.module.home.gift.GiftPackView;
import com.ralrara.game.snake.pay.PayCallback;
import com.ralrara.game.snake.pay.PayManager;

class CoinPack1500Confirm implements OnActionComplete {
    private final GiftPackView giftPackView;
    private final Context context;
    private final PayCallback payCallback;

    CoinPack1500Confirm(GiftPackView giftPackView, Context context, PayCallback payCallback) {
        this.giftPackView = giftPackView;
        this.context = context;
        this.payCallback = payCallback;
    }

    @Override
    public void onComplete() {
        this.giftPackView.performClose();
        PayManager payManager = new PayManager();
        payManager.purchaseItem(this.context, 1, true, 1500, new PurchaseTask(null, 5, 0, 0, 1500, this.payCallback));
    }
}
