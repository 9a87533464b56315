/*
 * A PurchaseTask that calls GameInfoPrefs.setNoviciateGift(true) only on success, so other
 * outcomes leave that flag unchanged.
 */
package com.ralrara.game.snake.module.net;

import com.ralrara.game.snake.helper.prefs.GameInfoPrefs;
import com.ralrara.game.snake.pay.PayCallback;

import java.util.List;

class SpritePackRequest extends PurchaseTask {
    final SpritePackConfirm parent;

    SpritePackRequest(SpritePackConfirm parent, List skins, int shieldCounts, int spriteCounts, int coinAdd, int coinSub, PayCallback callback) {
        super(skins, shieldCounts, spriteCounts, coinAdd, coinSub, callback);
        this.parent = parent;
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
        // Runs after super.onSuccess, so the flag is set only once the base success handling has
        // completed without throwing.
        GameInfoPrefs.setNoviciateGift(true);
    }
}
