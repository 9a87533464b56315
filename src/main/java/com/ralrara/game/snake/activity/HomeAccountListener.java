/*
 * Relays the outcome of the first sign-in step for the home screen. On success it sends the access
 * token and union id to LoginApi.wechatLogin, with a HomeAccountLoginListener chained back to this
 * object. On failure it shows the reason and dismisses the activity's loading dialog.
 */
package com.ralrara.game.snake.activity;

import com.ralrara.game.snake.module.game.ui.ToastUtil;
import com.ralrara.game.snake.module.login.WxLoginCallback;
import com.ralrara.game.snake.module.net.request.LoginApi;

class HomeAccountListener implements WxLoginCallback {

    /**
     * HomeAccountLoginListener reaches the activity through this field.
     */
    final HomeActivity activity;

    HomeAccountListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onWxLoginSuccess(String accessToken, String unionId) {
        LoginApi.wechatLogin(accessToken, unionId, new HomeAccountLoginListener(this));
    }

    @Override
    public void onWxLoginFailed(String reason) {
        ToastUtil.showToast(reason);
        // Dismissed after the toast so that a failed sign-in does not leave the loading dialog on
        // screen.
        this.activity.loadingDialog.dismiss();
    }
}
