/*
 * Confirms the skin dialog from GameApi.showSkinPurchaseDialog. It closes the view, then buys
 * through PayManager with a PurchaseTask carrying the skin list and the skin's cost as coinSub.
 * The cost is passed both to purchaseItem and to the task, and the two match, as in every
 * coin-deducting purchase here.
 */
package com.ralrara.game.snake.module.net;

import android.content.Context;

import com.ralrara.game.snake.helper.config.SkinConfig;
import com.ralrara.game.snake.helper.dialog.OnActionComplete;
import com.ralrara.game.snake.module.home.gift.GiftPackView;
import com.ralrara.game.snake.pay.PayCallback;
import com.ralrara.game.snake.pay.PayManager;

import java.util.List;

class SkinPurchaseConfirm implements OnActionComplete {
    private final GiftPackView view;
    private final Context context;
    private final SkinConfig skinConfig;
    private final List skins;
    private final PayCallback listener;

    SkinPurchaseConfirm(GiftPackView view, Context context, SkinConfig config, List list, PayCallback payCallback) {
        this.view = view;
        this.context = context;
        this.skinConfig = config;
        this.skins = list;
        this.listener = payCallback;
    }

    @Override
    public void onComplete() {
        this.view.performClose();
        PayManager payManager = new PayManager();
        payManager.purchaseItem(this.context, 2, true, this.skinConfig.cost, new PurchaseTask(this.skins, 0, 0, 0, this.skinConfig.cost, this.listener));
    }
}
