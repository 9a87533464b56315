/*
 * Opens a ShareView dialog filled with the share info captured when this listener was created.
 * ShareGainCoinView installs it only after non-null info arrives, replacing the error listener.
 */
package com.ralrara.game.snake.module.home.share;

import android.view.View;

import com.ralrara.game.snake.helper.dialog.DialogUtils;
import com.ralrara.game.snake.module.net.entity.UserShareInfo;
import com.ralrara.game.snake.ui.ShareView;

class ShareButtonClickListener implements View.OnClickListener {

   final ShareGainCoinView view;
   final UserShareInfo info;

   ShareButtonClickListener(ShareGainCoinView view, UserShareInfo info) {

      this.view = view;
      this.info = info;
   }

   @Override
   public void onClick(View v) {
      // A new ShareView is built on each click, using the panel's stored context.
      ShareView shareView = new ShareView(view.context, 0);
      shareView.setUserShareInfo(info);
      DialogUtils.showDialogView(view.context, shareView, 2);
   }
}
