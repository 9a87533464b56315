package com.ralrara.game.snake.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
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
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
            StringBuilder sb = new StringBuilder();
            sb.append("----->HomeActivity NetWorkBroadcast onReceive, isNetworkConnected=").append(NetworkUtils.isNetworkAvailable());
            sb.append(" lastNetConnected=").append(this.activity.enabled);
            Log.i("999", sb.toString());
            boolean connected = NetworkUtils.isNetworkAvailable();
            if (connected && !this.activity.enabled) {
                AppUpdater.getInstance().checkUpdate();
            }
            this.activity.enabled = connected;
        } else if ("wx_auth_success".equals(action)) {
            String stringExtra = intent.getStringExtra("access_token");
            Log.i("999", "----->HomeActivity onReceive wx login, code=" + stringExtra);
            this.activity.loginWithToken(stringExtra);
        } else if ("sid_error".equals(action)) {
            this.activity.onKicked();
        }
    }
}
