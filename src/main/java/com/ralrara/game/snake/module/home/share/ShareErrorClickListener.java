/*
 * Fallback action for the share button while no share info has been shown. It only shows a fixed
 * failure toast.
 */
package com.ralrara.game.snake.module.home.share;

import android.view.View;

import com.ralrara.game.snake.module.game.ui.ToastUtil;

class ShareErrorClickListener implements View.OnClickListener {

   final ShareGainCoinView view;

   ShareErrorClickListener(ShareGainCoinView view) {

      this.view = view;
   }

   @Override
   public void onClick(View v) {
      ToastUtil.showToast("获取分享信息失败");
   }
}
