/*
 * Reacts to the SDK's initialization result. On success it starts the SDK login with the loading
 * view's user observer. On a network or configuration error it asks the loading view to retry
 * initialization, and on the update-required code it only logs.
 */
package com.ralrara.game.snake.module.home;

import android.util.Log;

import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPSDKInitResult;
import com.flamingo.sdk.access.IGPSDKInitObsv;

class InitObserver implements IGPSDKInitObsv {
    final LoadingView view;

    InitObserver(LoadingView view) {
        this.view = view;
    }

    @Override
    public void onInitFinish(GPSDKInitResult gpsdkInitResult) {
        Log.i("999", "GPSDKInitResult mInitErrCode: " + gpsdkInitResult.mInitErrCode);
        // Logs only whether a login token exists, never the token itself.
        Log.i("999", "loginToken " + (GPApiFactory.getGPApi().getLoginToken() == null ? "none" : "set"));
        // Codes outside 0 to 3 match no case, so nothing further happens from this observer.
        switch (gpsdkInitResult.mInitErrCode) {
            case 0:
                Log.w("999", "初始化回调:初始化成功");
                GPApiFactory.getGPApi().login(view.activity.getApplication(), view.userObserver);
                break;
            case 1:
                // 网络状态异常
                Log.w("999", "初始化回调:初始化网络错误");
                view.retryInit();
                break;
            case 2:
                // 配置加载异常
                Log.w("999", "初始化回调:初始化配置错误");
                view.retryInit();
                break;
            case 3:
                Log.w("999", "初始化回调:游戏需要更新");
                break;
        }
    }
}
