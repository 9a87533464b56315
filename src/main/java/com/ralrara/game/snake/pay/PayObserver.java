/*
 * Adapts the SDK's payment observer to PayManager. A null result is reported as a failure; any
 * other result goes to handlePayResult along with the activity that started the purchase.
 */
package com.ralrara.game.snake.pay;

import android.app.Activity;

import com.flamingo.sdk.access.GPPayResult;
import com.flamingo.sdk.access.IGPPayObsv;

class PayObserver implements IGPPayObsv {
    final PayManager payManager;
    private final Activity activity;

    PayObserver(PayManager payManager, Activity activity) {
        this.payManager = payManager;
        this.activity = activity;
    }

    @Override
    public void onPayFinish(GPPayResult result) {
        if (result == null) {
            payManager.onPayFinished(false);
        } else {
            payManager.handlePayResult(activity, result);
        }
    }
}
