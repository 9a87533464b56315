/*
 * Holds the current user's share info in one lazily created instance that parses the stored JSON
 * on creation into userShareInfo. fetchShareInfo sends the known share code to GameApi.
 * ShareInfoForwardCallback then saves the returned code and info before notifying the caller.
 */
package com.ralrara.game.snake.module.home.share;

import com.ralrara.game.snake.base.JsonPreferenceStore;
import com.ralrara.game.snake.module.net.GameApi;
import com.ralrara.game.snake.module.net.entity.UserShareInfo;
import com.ralrara.game.snake.module.net.response.ShareCallback;
import com.ralrara.game.snake.module.net.response.ShareHandler;

public class ShareInfoManager extends JsonPreferenceStore {
   private static ShareInfoManager instance;
   UserShareInfo userShareInfo;

   private ShareInfoManager() {
      refreshShareInfo();
   }

   public static ShareInfoManager getInstance() {
      // Created on the first call, and the constructor loads stored data right away.
      if (instance == null) {
         instance = new ShareInfoManager();
      }

      return instance;
   }

   @Override
   public String getKey() {
      return "share_info.a";
   }

   public void fetchShareInfo(ShareCallback callback) {
      // When no info is known yet, an empty string is sent as the code.
      GameApi.submitShareCode(this.userShareInfo != null ? this.userShareInfo.share_code : "", new ShareInfoForwardCallback(this, callback));
   }

   public UserShareInfo getUserShareInfo() {
      return userShareInfo;
   }

   public void refreshShareInfo() {
      // Parses the data returned by load() and fills userShareInfo through ShareInfoLoadCallback.
      ShareHandler.parseShare(load(), new ShareInfoLoadCallback(this));
   }
}
