/*
 * OnDialogAction that only dismisses its dialog; showDialogView hands it to inner views.
 */
package com.ralrara.game.snake.helper.dialog;

class DismissCallback implements OnDialogAction {
   private final ThemedDialog dialog;

   DismissCallback(ThemedDialog d) {
      this.dialog = d;
   }

   public void onAction() {
      this.dialog.dismiss();
   }
}
