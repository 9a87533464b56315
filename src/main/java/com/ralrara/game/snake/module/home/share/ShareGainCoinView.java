/*
 * A share-for-coins panel that shows the share link and the today and total reward counts. On
 * creation it shows whatever ShareInfoManager has cached, then asks the manager to fetch fresh
 * info. ShareInfoCallback feeds that result back into showShareInfo. The share button starts with
 * an error-toast listener and switches to a real share listener once non-null info is shown.
 */
package com.ralrara.game.snake.module.home.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrara.game.snake.R;
import com.ralrara.game.snake.helper.dialog.DismissCallbackSetter;
import com.ralrara.game.snake.helper.dialog.OnDialogAction;
import com.ralrara.game.snake.module.net.entity.UserShareInfo;

public class ShareGainCoinView extends LinearLayout implements DismissCallbackSetter {
   /**
    * The share button listener reads this to build and show the share dialog.
    */
   Context context;
   private TextView linkText;
   private TextView totalRewardText;
   private TextView todayRewardText;
   private TextView shareButton;
   private ImageView closeButton;
   public OnDialogAction dialogListener;

   public ShareGainCoinView(Context context) {
      super(context);
      this.context = context;
      initViews();
   }

   public ShareGainCoinView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.context = context;
      initViews();
   }

   private void initViews() {
      LayoutInflater.from(context).inflate(R.layout.layout_share_gain_coin_view, this);
      linkText = (TextView) this.findViewById(R.id.share_link);
      totalRewardText = (TextView) this.findViewById(R.id.total_reward_count);
      todayRewardText = (TextView) this.findViewById(R.id.today_reward_count);
      shareButton = (TextView) this.findViewById(R.id.share_button);
      closeButton = (ImageView) this.findViewById(R.id.close_button);
      closeButton.setOnClickListener(new ShareGainCoinClickListener(this));

      // This default stays until showShareInfo receives non-null info. It must be set before
      // loadShareInfo, which may replace it straight away.
      shareButton.setOnClickListener(new ShareErrorClickListener(this));
      loadShareInfo();
   }

   void showShareInfo(UserShareInfo userShareInfo) {
      // Null input, such as nothing cached yet, leaves the texts and the error listener untouched.
      if (userShareInfo != null) {
         this.linkText.setText(userShareInfo.share_link);
         // Concatenating with "" passes a String to setText, whatever the field's type.
         this.todayRewardText.setText(userShareInfo.today_reward + "");
         this.totalRewardText.setText(userShareInfo.total_reward + "");
         // Captures this specific info object. A later successful fetch installs a new listener
         // holding the newer info.
         this.shareButton.setOnClickListener(new ShareButtonClickListener(this, userShareInfo));
      }
   }

   private void loadShareInfo() {
      // Cached data is shown first, then the network fetch runs, and its success overwrites the
      // display.
      showShareInfo(ShareInfoManager.getInstance().getUserShareInfo());
      ShareInfoManager.getInstance().fetchShareInfo(new ShareInfoCallback(this));
   }

   @Override
   public void setDismissCallback(OnDialogAction listener) {
      this.dialogListener = listener;
   }
}
