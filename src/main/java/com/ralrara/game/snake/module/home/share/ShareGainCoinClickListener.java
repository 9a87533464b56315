/*
 * Close button handler for ShareGainCoinView. It asks the host to dismiss through dialogListener,
 * and does nothing when none is set.
 */
package com.ralrara.game.snake.module.home.share;

import android.view.View;

class ShareGainCoinClickListener implements View.OnClickListener {

   final ShareGainCoinView view;

   ShareGainCoinClickListener(ShareGainCoinView view) {

      this.view = view;
   }

   @Override
   public void onClick(View v) {
      if (view.dialogListener != null) {
         view.dialogListener.onAction();
      }
   }
}
