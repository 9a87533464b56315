/*
 * Turns a share result into feedback: a toast for the outcome codes, or, for an authorization
 * result, a broadcast carrying the token; it then closes the activity it holds.
 */
package com.ralrara.game.snake.wxapi;

import android.content.Intent;

import com.ralrara.game.snake.module.game.ui.ToastUtil;
import com.ralrara.game.snake.module.plugin.callback.ShareCallback;

class WXShareCallback implements ShareCallback {

    final WXEntryActivity activity;

    WXShareCallback(WXEntryActivity activity) {
        this.activity = activity;
    }

    // Result codes: 1 share succeeded, 2 share failed, 3 share cancelled, 5 authorization returned a token
    @Override
    public void onShareResult(int result, String data) {
        if (result == 1) {
            ToastUtil.showToast("\u5206\u4eab\u6210\u529f");
        } else if (result == 3) {
            ToastUtil.showToast("\u5206\u4eab\u53d6\u6d88");
        } else if (result == 2) {
            ToastUtil.showToast("\u5206\u4eab\u5931\u8d25");
        } else if (result == 5) {
            Intent intent = new Intent("wx_auth_success");
            intent.putExtra("access_token", data);
            // Limits delivery to receivers in this app's own package.
            intent.setPackage(activity.getPackageName());
            activity.sendBroadcast(intent);
        }
        // Runs for every code, including unlisted ones.
        activity.finish();
    }
}
