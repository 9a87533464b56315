/*
 * Start-screen receiver that reacts only to the sid_error action, by calling onSidError; any other
 * action is ignored.
 */
package com.ralrara.game.snake.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SplashSessionReceiver extends BroadcastReceiver {

    final StartActivity activity;

    SplashSessionReceiver(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("sid_error".equals(intent.getAction())) {
            this.activity.onSidError();
        }
    }
}
