/*
 * Receives the result of a reward claim. Both paths close the loading overlay. Success also
 * refreshes the profile through HomeActivity, dismisses the panel and shows the message in an
 * alert with a single confirm button. Failure only toasts the message.
 */
package com.ralrara.game.snake.module.home.activityplanning;

import com.ralrara.game.snake.activity.HomeActivity;
import com.ralrara.game.snake.helper.dialog.DialogUtils;
import com.ralrara.game.snake.helper.loading.LoadingManager;
import com.ralrara.game.snake.module.game.ui.ToastUtil;
import com.ralrara.game.snake.module.net.response.ClaimCallback;

class PlanningRequestCallback implements ClaimCallback {
    final ActivityPlanningView view;
    final LoadingManager dialog;

    PlanningRequestCallback(ActivityPlanningView view, LoadingManager dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(String message) {
        dialog.dismissLoading();
        ((HomeActivity) view.getContext()).fetchProfile();
        view.dismiss();
        DialogUtils.showAlertDialog(view.getContext(), null, null, message, "确定", null);
    }

    @Override
    public void onError(String message) {
        dialog.dismissLoading();
        ToastUtil.showToast(message);
    }
}
