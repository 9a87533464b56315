/*
 * Acts on the exit result code the SDK reports. Code 1 finishes the HomeActivity and 6 falls back
 * to a confirmation dialog. Code 7, reported when the exit dialog is closed, only logs, and any
 * other code is ignored.
 */
package com.ralrara.game.snake.module.home;

import android.util.Log;

import com.flamingo.sdk.access.GPExitResult;
import com.flamingo.sdk.access.IGPExitObsv;
import com.ralrara.game.snake.activity.HomeActivity;
import com.ralrara.game.snake.helper.dialog.DialogUtils;

class ExitObserver implements IGPExitObsv {
    final HomeView homeView;

    ExitObserver(HomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public void onExitFinish(GPExitResult result) {
        switch (result.mResultCode) {

            case 1:
                Log.e("999", "退出回调:调用退出游戏，请执行退出逻辑");
                ((HomeActivity) homeView.getContext()).finish();
                break;

            // SDK 弹框失败时由游戏自己询问是否退出
            case 6:
                Log.e("999", "退出回调:调用退出弹框失败");
                // ExitDialogCallback handles the answer and finishes the activity only on confirm.
                DialogUtils.showOptionDialog(homeView.context, "", "", "是否退出游戏？", null, new ExitDialogCallback(this));
                break;

            case 7:
                Log.e("999", "退出回调:调用关闭退出弹框");
                break;

            default:
                break;
        }
    }
}
