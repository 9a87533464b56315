/*
 * Broadcast receiver that handles three actions for the home activity: connectivity changes, a
 * sign-in result carrying a code, and a session error. It reads and writes the activity's
 * networkConnected flag directly to track the last known state.
 */
package com.ralrara.game.snake.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

import com.ralrara.game.snake.helper.update.AppUpdater;
import com.ralrara.game.snake.module.utils.NetworkUtils;

class HomeNetworkReceiver extends BroadcastReceiver {

    final HomeActivity activity;

    HomeNetworkReceiver(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            // isNetworkAvailable is called here for the log and called again below, so the logged
            // value and the value used come from two separate calls.
            Log.i("999", "----->HomeActivity NetWorkBroadcast onReceive, isNetworkConnected=" + NetworkUtils.isNetworkAvailable()
                    + " lastNetConnected=" + this.activity.networkConnected);
            boolean connected = NetworkUtils.isNetworkAvailable();
            // Only a change from disconnected to connected starts an update check. Repeated
            // broadcasts while already connected find the flag true and skip the check.
            if (connected && !this.activity.networkConnected) {
                AppUpdater.getInstance().checkUpdate();
            }
            // Stored after the comparison, so the next broadcast compares against this one.
            this.activity.networkConnected = connected;
        } else if ("wx_auth_success".equals(action)) {
            // The extra named access_token is passed to loginWithCode as the code.
            String code = intent.getStringExtra("access_token");
            Log.i("999", "----->HomeActivity onReceive wx login, code=" + code);
            this.activity.loginWithCode(code);
        } else if ("sid_error".equals(action)) {
            this.activity.onKicked();
        }
    }
}
