/*
 * Click handler that SettingsView attaches when built with a Context plus AttributeSet, as in
 * layout inflation. It behaves the same as the handler used by the one-argument constructor.
 * Toggles and the hand choice go to GameInfoPrefs with matching icon updates. Close goes to the
 * dialog listener, and the fallback either opens user info for visitors or logs out.
 */
package com.ralrara.game.snake.module.home.setting;

import android.view.View;

import com.ralrara.game.snake.R;
import com.ralrara.game.snake.activity.HomeActivity;
import com.ralrara.game.snake.helper.prefs.GameInfoPrefs;
import com.ralrara.game.snake.module.login.LoginStorage;

class SettingsClickListenerAlt implements View.OnClickListener {

   /**
    * Supplies the button fields used for identity matching and the dialogListener used to close
    * the panel.
    */
   final SettingsView settingsView;

   SettingsClickListenerAlt(SettingsView settingsView) {

      this.settingsView = settingsView;
   }

   @Override
   public void onClick(View view) {
      // Without a dismiss callback, a close click has no effect.
      if (view == this.settingsView.closeButton) {
         if (this.settingsView.dialogListener != null) {
            this.settingsView.dialogListener.onAction();
            return;
         }

      } else {
         if (view == this.settingsView.bgVocButton) {
            // A missing preference reads as true (on), so a first tap switches background sound
            // off.
            boolean bgVoc = GameInfoPrefs.getInstance().getBoolean("game_bg_voc", true);
            GameInfoPrefs.getInstance().putBoolean("game_bg_voc", !bgVoc);
            // The old value picks the new icon: true before the tap becomes the off icon.
            if (bgVoc) {
               this.settingsView.bgVocButton.setImageResource(R.drawable.icon_switch_off);
               return;
            }

            this.settingsView.bgVocButton.setImageResource(R.drawable.icon_switch_on);
            return;
         }

         if (view == this.settingsView.vocButton) {
            // Same toggle pattern as background sound, under its own preference key with the same
            // true default.
            boolean voc = GameInfoPrefs.getInstance().getBoolean("game_voc", true);
            GameInfoPrefs.getInstance().putBoolean("game_voc", !voc);
            if (voc) {
               this.settingsView.vocButton.setImageResource(R.drawable.icon_switch_off);
               return;
            }

            this.settingsView.vocButton.setImageResource(R.drawable.icon_switch_on);
            return;
         }

         // Selecting left writes true and sets both switch icons, so the right switch visibly
         // turns off.
         if (view == this.settingsView.leftHandButton) {
            this.settingsView.leftHandButton.setImageResource(R.drawable.icon_switch_on);
            this.settingsView.rightHandButton.setImageResource(R.drawable.icon_switch_off);
            this.settingsView.handImage.setBackgroundResource(R.drawable.hand_left_left);
            GameInfoPrefs.getInstance().putBoolean("is_operate_left", true);
            return;
         }

         // Selecting right is the mirror image and writes false to the same flag that
         // refreshSettings reads.
         if (view == this.settingsView.rightHandButton) {
            this.settingsView.leftHandButton.setImageResource(R.drawable.icon_switch_off);
            this.settingsView.rightHandButton.setImageResource(R.drawable.icon_switch_on);
            this.settingsView.handImage.setBackgroundResource(R.drawable.hand_left_right);
            GameInfoPrefs.getInstance().putBoolean("is_operate_left", false);
            return;
         }

         // Any view not matched above reaches here, meaning a click that is none of the known
         // buttons. A visitor gets the user-info screen through a cast to HomeActivity, so the
         // context must be a HomeActivity; everyone else goes through logout().
         if (LoginStorage.isVisitor()) {
            ((HomeActivity)this.settingsView.getContext()).showUserInfo();
            // The listener is optional. Without it, user info still opens and the panel stays.
            if (this.settingsView.dialogListener != null) {
               this.settingsView.dialogListener.onAction();
               return;
            }

            return;
         }

         this.settingsView.logout();
         return;
      }
   }
}
