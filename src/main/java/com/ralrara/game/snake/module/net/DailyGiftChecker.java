/*
 * Compares today's date with the stored last gift day; on a new day a PurchaseTask settles three
 * sprites with the server, and its result comes back here to be saved and forwarded to
 * payCallback.
 */
package com.ralrara.game.snake.module.net;

import android.content.Context;

import com.ralrara.game.snake.helper.prefs.DailyGiftDay;
import com.ralrara.game.snake.helper.prefs.LastGiftDayCallback;
import com.ralrara.game.snake.pay.PayCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The daily free sprites: the first check of a day grants 3 sprites and reports to payCallback;
 * later checks that day answer false to callback.
 */
class DailyGiftChecker implements LastGiftDayCallback, PayCallback {
    private final SpriteCheckCallback callback;
    private final PayCallback payCallback;
    /**
     * Fixed when the checker is built, in the device's time zone, so one kept past midnight still
     * uses its first day.
     */
    private final String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());

    DailyGiftChecker(Context context, SpriteCheckCallback callback, PayCallback payCallback) {
        this.callback = callback;
        this.payCallback = payCallback;
    }

    @Override
    public void onLastGiftDay(String lastGiftDay) {
        if (today.equals(lastGiftDay)) {
            if (callback != null) {
                callback.onResult(false);
            }
        } else {
            // onSuccess is called directly, with no payment, so only the server settle runs.
            new PurchaseTask(null, 0, 3, 0, 0, this).onSuccess();
        }
    }

    @Override
    public void onSuccess() {
        // Saved only after the server accepts, so a failed grant leaves a later check free to try
        // again.
        DailyGiftDay.saveLastGiftDay(today);
        payCallback.onSuccess();
    }

    @Override
    public void onFailure() {
        payCallback.onFailure();
    }
}
