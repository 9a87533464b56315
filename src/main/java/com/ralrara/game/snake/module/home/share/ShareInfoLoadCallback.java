/*
 * Receives the parsed result of the stored share data and puts it into ShareInfoManager's
 * in-memory field. Errors are ignored, leaving userShareInfo as it was.
 */
package com.ralrara.game.snake.module.home.share;

import com.ralrara.game.snake.module.net.entity.UserShareInfo;
import com.ralrara.game.snake.module.net.response.ShareCallback;

class ShareInfoLoadCallback implements ShareCallback {

   final ShareInfoManager manager;

   ShareInfoLoadCallback(ShareInfoManager manager) {

      this.manager = manager;
   }

   @Override
   public void onError(String error) {
   }

   @Override
   public void onShare(String code, UserShareInfo shareInfo) {
      manager.userShareInfo = shareInfo;
   }
}
