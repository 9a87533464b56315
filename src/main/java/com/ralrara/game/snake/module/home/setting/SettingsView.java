/*
 * A settings panel that inflates layout_settings_view, wires five buttons to one click listener
 * and paints their icons from GameInfoPrefs. The constructor decides which listener class is used,
 * and both read this view's package-private fields. A dialog host supplies dialogListener through
 * setDismissCallback, and listeners call it to close the panel. logout() starts a network logout
 * whose callback also uses that listener.
 */
package com.ralrara.game.snake.module.home.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralrara.game.snake.R;
import com.ralrara.game.snake.helper.dialog.DismissCallbackSetter;
import com.ralrara.game.snake.helper.dialog.OnDialogAction;
import com.ralrara.game.snake.helper.loading.LoadingManager;
import com.ralrara.game.snake.helper.prefs.GameInfoPrefs;
import com.ralrara.game.snake.module.login.LoginStorage;
import com.ralrara.game.snake.module.net.request.LoginApi;

public class SettingsView extends LinearLayout implements DismissCallbackSetter {
   /**
    * Null until setDismissCallback is called. Each shown user checks it for null before calling
    * it.
    */
   OnDialogAction dialogListener;
   /**
    * Kept alongside getContext(). SettingsLoginCallback casts this field to HomeActivity.
    */
   Context context;
   ImageView closeButton, bgVocButton, vocButton, leftHandButton, rightHandButton, handImage;
   /**
    * Must be assigned before initViews runs, because initViews attaches it to every button. Both
    * constructors set it first.
    */
   OnClickListener clickListener;

   public SettingsView(Context context) {
      super(context);
      clickListener = new SettingsClickListener(this);
      this.context = context;
      // Runs last because it needs both clickListener and context.
      initViews();
   }

   public SettingsView(Context context, AttributeSet attrs) {
      super(context, attrs);
      clickListener = new SettingsClickListenerAlt(this);
      this.context = context;
      initViews();
   }

   private void initViews() {
      // Inflating with this as the root adds the layout's children to this LinearLayout, so the
      // findViewById calls below search them.
      LayoutInflater.from(context).inflate(R.layout.layout_settings_view, this);
      bgVocButton = (ImageView) this.findViewById(R.id.bg_voc_switch_button);
      vocButton = (ImageView) this.findViewById(R.id.voc_switch_button);
      leftHandButton = (ImageView) this.findViewById(R.id.left_hand_switch_button);
      rightHandButton = (ImageView) this.findViewById(R.id.right_hand_switch_button);
      handImage = (ImageView) this.findViewById(R.id.hand_image);
      closeButton = (ImageView) this.findViewById(R.id.close_button);

      // A layout missing any of these ids leaves a field null, and these calls would throw.
      bgVocButton.setOnClickListener(clickListener);
      vocButton.setOnClickListener(clickListener);
      leftHandButton.setOnClickListener(clickListener);
      rightHandButton.setOnClickListener(clickListener);
      closeButton.setOnClickListener(clickListener);
      refreshSettings();
   }

   private void refreshSettings() {
      // These defaults match the click handlers: both sounds are on and the left hand is chosen
      // when nothing is stored.
      boolean isBgVocOn = GameInfoPrefs.getInstance().getBoolean("game_bg_voc", true);
      bgVocButton.setImageResource(isBgVocOn ? R.drawable.icon_switch_on : R.drawable.icon_switch_off);
      boolean isVocOn = GameInfoPrefs.getInstance().getBoolean("game_voc", true);
      vocButton.setImageResource(isVocOn ? R.drawable.icon_switch_on : R.drawable.icon_switch_off);
      boolean isLeftHand = GameInfoPrefs.getInstance().getBoolean("is_operate_left", true);
      leftHandButton.setImageResource(isLeftHand ? R.drawable.icon_switch_on : R.drawable.icon_switch_off);
      // The right icon is always the inverse of the left one, matching what the hand buttons
      // write.
      rightHandButton.setImageResource(isLeftHand ? R.drawable.icon_switch_off : R.drawable.icon_switch_on);
      handImage.setBackgroundResource(isLeftHand ? R.drawable.hand_left_left : R.drawable.hand_left_right);
      boolean loginAble = !(LoginStorage.isVisitor() || LoginStorage.isQq());

   }

   /**
    * Calls LoginApi.logout. The loading dialog created here is closed by
    * SettingsLoginCallback on both success and failure.
    */
   final void logout() {

      // A new LoadingManager is made on each call and handed to the callback, so that same
      // instance is the one dismissed.
      LoadingManager loadingDialog = new LoadingManager();
      loadingDialog.showLoading(getContext(), null, true);
      LoginApi.logout(new SettingsLoginCallback(this, loadingDialog));
   }

   @Override
   public void setDismissCallback(OnDialogAction listener) {
      this.dialogListener = listener;
   }
}
