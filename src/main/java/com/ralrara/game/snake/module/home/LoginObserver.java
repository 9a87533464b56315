/*
 * Handles the SDK login result by showing a toast and settling the loading view's pendingRequest:
 * code 0 calls its onSuccess, and code 1 calls onError with an empty message.
 */
package com.ralrara.game.snake.module.home;

import android.util.Log;

import com.flamingo.sdk.access.GPUserResult;
import com.flamingo.sdk.access.IGPUserObsv;
import com.ralrara.game.snake.module.game.ui.ToastUtil;

class LoginObserver implements IGPUserObsv {
    final LoadingView view;

    LoginObserver(LoadingView view) {
        this.view = view;
    }

    @Override
    public void onFinish(GPUserResult gpUserResult) {
        switch (gpUserResult.mErrCode) {
            case 0:
                ToastUtil.showToast("登录成功");
                Log.w("999", "登录回调:登录成功");
                Log.w("999", "可通过getLoginUin获取用户唯一uid");
                Log.w("999", "可通过getLoginToken获取用户的令牌");
                // pendingRequest may be null when no request is waiting. Result codes other than 0
                // and 1 leave it untouched, so a waiting request hears nothing.
                if(view.pendingRequest != null) view.pendingRequest.onSuccess();
                break;
            case 1:
                ToastUtil.showToast("登录失败");
                if(view.pendingRequest != null) view.pendingRequest.onError("");
                break;
        }
    }
}
