/*
 * Receives the result of the logout request started by SettingsView.logout. On success it returns
 * the host HomeActivity to its home view and closes the settings dialog. On failure it shows the
 * error text as a toast and leaves settings open.
 */
package com.ralrara.game.snake.module.home.setting;

import com.ralrara.game.snake.activity.HomeActivity;
import com.ralrara.game.snake.helper.loading.LoadingManager;
import com.ralrara.game.snake.module.game.ui.ToastUtil;
import com.ralrara.game.snake.module.login.LoginCallback;
import com.ralrara.game.snake.module.login.UserInfo;

/**
 * Result handler for SettingsView.logout. It owns closing the loading dialog that logout() opened.
 */
class SettingsLoginCallback implements LoginCallback {

   final SettingsView settingsView;
   final LoadingManager loadingDialog;

   SettingsLoginCallback(SettingsView settingsView, LoadingManager loadingDialog) {

      this.settingsView = settingsView;
      this.loadingDialog = loadingDialog;
   }

   @Override
   public void onLoginSuccess(UserInfo user) {
      // Dismissal comes first so the spinner is gone before the screen changes. The cast on the
      // next line requires the view's context to be a HomeActivity.
      this.loadingDialog.dismissLoading();
      ((HomeActivity) settingsView.context).showHomeView();
      // The settings dialog is only closed when a host has set a callback through
      // setDismissCallback.
      if (this.settingsView.dialogListener != null) {
         this.settingsView.dialogListener.onAction();
      }
   }

   @Override
   public void onLoginFailed(String error) {
      // On failure, the user stays on the settings panel and only sees the error message.
      this.loadingDialog.dismissLoading();
      ToastUtil.showToast(error);
   }
}
