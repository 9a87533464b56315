/*
 * Connects a share-info fetch to a ShareGainCoinView. Errors become a toast, and success redraws
 * the view with the new info.
 */
package com.ralrara.game.snake.module.home.share;

import com.ralrara.game.snake.module.game.ui.ToastUtil;
import com.ralrara.game.snake.module.net.entity.UserShareInfo;
import com.ralrara.game.snake.module.net.response.ShareCallback;

class ShareInfoCallback implements ShareCallback {

   final ShareGainCoinView shareGainCoinView;

   ShareInfoCallback(ShareGainCoinView shareGainCoinView) {

      this.shareGainCoinView = shareGainCoinView;
   }

   @Override
   public void onError(String error) {
      ToastUtil.showToast(error);
   }

   @Override
   public void onShare(String code, UserShareInfo shareInfo) {
      // The code argument is unused here, since ShareInfoForwardCallback has already saved it.
      this.shareGainCoinView.showShareInfo(shareInfo);
   }
}
