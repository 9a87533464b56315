/*
 * Wraps a caller's callback so that a successful fetch first updates ShareInfoManager's stored
 * code and in-memory info, then passes the same result on. Errors pass straight through without
 * touching the manager.
 */
package com.ralrara.game.snake.module.home.share;

import com.ralrara.game.snake.module.net.entity.UserShareInfo;
import com.ralrara.game.snake.module.net.response.ShareCallback;

class ShareInfoForwardCallback implements ShareCallback {

   final ShareInfoManager manager;
   final ShareCallback callback;

   ShareInfoForwardCallback(ShareInfoManager manager, ShareCallback callback) {

      this.manager = manager;
      this.callback = callback;
   }

   @Override
   public void onError(String error) {
      this.callback.onError(error);
   }

   @Override
   public void onShare(String code, UserShareInfo shareInfo) {
      // Updating the manager before forwarding means the caller already sees the new info from
      // getUserShareInfo.
      manager.save(code);
      manager.userShareInfo = shareInfo;
      this.callback.onShare(code, shareInfo);
   }
}
