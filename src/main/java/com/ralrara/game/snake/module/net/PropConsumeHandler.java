/*
 * Finishes the consume request started by GameApi.startBattleIfAffordable, where cost is the
 * sprite count consumed. On success it closes the loading dialog, shows a toast with that count
 * when it is above zero, and then notifies the NotifyCallback. Errors close the dialog and pass
 * the message on. A null dialog or listener is skipped.
 */
package com.ralrara.game.snake.module.net;

import com.ralrara.game.snake.helper.loading.LoadingManager;
import com.ralrara.game.snake.module.game.ui.ToastUtil;
import com.ralrara.game.snake.module.net.response.NotifyCallback;
import com.ralrara.game.snake.module.net.response.ResultCallback;

class PropConsumeHandler implements ResultCallback {
    private final LoadingManager loadingDialog;
    private final int cost;
    private final NotifyCallback listener;

    PropConsumeHandler(LoadingManager loadingDialog, int cost, NotifyCallback listener) {
        this.loadingDialog = loadingDialog;
        this.cost = cost;
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
        }
        if (cost > 0) {
            ToastUtil.showToast("消耗掉" + cost + "个体力值");
        }
        if (listener != null) {
            listener.onSuccess();
        }
    }

    @Override
    public void onError(String error) {
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
        }
        if (listener != null) {
            listener.onError(error);
        }
    }
}
