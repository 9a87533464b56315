package com.ralrara.game.snake.module.net;

import com.ralrara.game.snake.helper.config.SkinConfig;
import com.ralrara.game.snake.module.home.skin.SkinManager;
import com.ralrara.game.snake.module.net.response.ResultCallback;
import com.ralrara.game.snake.pay.PayCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Once a payment went through, tells the server what it bought (skins, shields, sprites, coins
 * added or spent), then reports to the callback.
 */
public class PurchaseTask implements PayCallback {
    private final List<SkinConfig> skins;
    private final int shieldCounts;
    private final int spriteCounts;
    private final int coinAdd;
    private final int coinSub;
    private final PayCallback callback;

    public PurchaseTask(List skins, int shieldCounts, int spriteCounts, int coinAdd, int coinSub, PayCallback callback) {
        // Null becomes an empty list, so the loops below never see null; the list must hold
        // SkinConfig.
        this.skins = skins == null ? new ArrayList<SkinConfig>() : skins;
        this.shieldCounts = shieldCounts;
        this.spriteCounts = spriteCounts;
        this.coinAdd = coinAdd;
        this.coinSub = coinSub;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        // Runs only after the payment succeeded; the server is told everything in one settle
        // request.
        GameApi.settleSkinPurchase(skins, shieldCounts, spriteCounts, coinAdd, coinSub, new ResultCallback() {
            @Override
            public void onSuccess() {
                // The callers re-read the owned skins at once, before any reload.
                for (SkinConfig skin : skins) {
                    // Skins become owned locally only once the server has accepted the settlement.
                    SkinManager.getInstance().ownedSkinIds.add(skin.skin_id);
                }
                callback.onSuccess();
            }

            @Override
            public void onError(String reason) {
                // The server's reason is dropped; the caller sees a plain failure.
                callback.onFailure();
            }
        });
    }

    @Override
    public void onFailure() {
        // The payment failed, so nothing is sent to the server.
        callback.onFailure();
    }
}
