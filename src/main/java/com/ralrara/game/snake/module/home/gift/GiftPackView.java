/*
 * Lays out a gift pack dialog and fills it through setPropType. It shows up to four skin images,
 * up to three reward slots (gold, token, stardust) that appear only when nonzero, an icon and
 * button image chosen by iconid, an optional tip and the name. It then shows either a cost label
 * or the action button. One GiftClickListener handles all taps and reads closeButton,
 * actionButton, costLayout, listener and secondaryListener straight from this view. Closing calls
 * the callback from setDismissCallback, and the buy tap calls the one from setOnActionListener.
 */
package com.ralrara.game.snake.module.home.gift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrara.game.snake.R;
import com.ralrara.game.snake.helper.config.SkinConfig;
import com.ralrara.game.snake.helper.dialog.DismissCallbackSetter;
import com.ralrara.game.snake.helper.dialog.OnActionComplete;
import com.ralrara.game.snake.helper.dialog.OnDialogAction;
import com.ralrara.game.snake.helper.b.ImageDisplay;

import java.util.List;

public class GiftPackView extends LinearLayout implements DismissCallbackSetter {

    public GiftPackView(Context context) {
        super(context);
        // context and clickListener are set before initViews, because it inflates with context and
        // attaches clickListener to three views; in the other order the views would get a null
        // listener.
        this.context = context;
        this.clickListener = new GiftClickListener(this);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.home_gift_pack_view, this);

        propListLayout = (ViewGroup) findViewById(R.id.proplistlayout);
        prop1Layout = (ViewGroup) findViewById(R.id.proplayoutfirst);
        prop2Layout = (ViewGroup) findViewById(R.id.proplayoutsecond);
        prop3Layout = (ViewGroup) findViewById(R.id.proplayoutthird);
        prop4Layout = (ViewGroup) findViewById(R.id.proplayoutforth);
        prop1Image = (ImageView) findViewById(R.id.propfirstimage);
        prop2Image = (ImageView) findViewById(R.id.propsecondimage);
        prop3Image = (ImageView) findViewById(R.id.propthirdimage);
        prop4Image = (ImageView) findViewById(R.id.propforthimage);

        rewardLayout = (ViewGroup) findViewById(R.id.rewardlayout);
        rewardLayout1 = (ViewGroup) findViewById(R.id.rewardlayoutfirst);
        rewardLayout2 = (ViewGroup) findViewById(R.id.rewardlayoutsecond);
        rewardLayout3 = (ViewGroup) findViewById(R.id.rewardlayoutthird);

        rewardIcon1 = (ImageView) findViewById(R.id.rewardfirsticon);
        rewardIcon2 = (ImageView) findViewById(R.id.rewardsecondicon);
        rewardIcon3 = (ImageView) findViewById(R.id.rewardthirdicon);

        rewardImage1 = (ImageView) findViewById(R.id.rewardfirstimage);
        rewardImage2 = (ImageView) findViewById(R.id.rewardsecondimage);
        rewardImage3 = (ImageView) findViewById(R.id.rewardthirdimage);

        giftIcon = (ImageView) findViewById(R.id.gifticon);
        actionButton = (ImageView) findViewById(R.id.actionbutton);
        nameView = (TextView) findViewById(R.id.titletext);
        closeButton = (ImageView) findViewById(R.id.closegiftview);
        tipText = (TextView) findViewById(R.id.tiptext);

        costLayout = (ViewGroup) findViewById(R.id.costlayout);
        costText = (TextView) findViewById(R.id.costtext);

        // The three views share one listener, which tells them apart by identity.
        costLayout.setOnClickListener(clickListener);
        actionButton.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);
    }

    /**
     * Package-visible so GiftClickListener can compare the tapped view against it.
     */
    ImageView closeButton;
    private TextView costText;
    /**
     * Shown instead of actionButton when the pack has a price; a tap on it acts like a tap on
     * actionButton.
     */
    ViewGroup costLayout;
    ImageView actionButton;
    private TextView tipText;
    /**
     * Dismiss callback from setDismissCallback; while it is null, close taps and performClose do
     * nothing.
     */
    OnDialogAction listener;
    /**
     * Called for taps on the action button or the cost area; while it is null, those taps do
     * nothing.
     */
    OnActionComplete secondaryListener;
    private TextView nameView;
    private ImageView giftIcon;
    private ImageView prop1Image;
    private ImageView prop2Image;
    private ImageView prop3Image;
    private ImageView prop4Image;

    private ImageView rewardImage1;
    private ImageView rewardImage2;
    private ImageView rewardImage3;

    private ImageView rewardIcon1;
    private ImageView rewardIcon2;
    private ImageView rewardIcon3;

    private ViewGroup propListLayout;
    private ViewGroup prop1Layout;
    private ViewGroup prop2Layout;
    private ViewGroup prop3Layout;
    private ViewGroup prop4Layout;

    private ViewGroup rewardLayout;
    private ViewGroup rewardLayout1;
    private ViewGroup rewardLayout2;
    private ViewGroup rewardLayout3;

    private Context context;

    private OnClickListener clickListener;

    /**
     * Closes the dialog from code the same way the close button does.
     */
    public void performClose() {
        if(listener != null) {
            listener.onAction();
        }
    }

    @Override
    public void setDismissCallback(OnDialogAction callback) {
        this.listener = callback;
    }

    public void setOnActionListener(OnActionComplete callback){
        this.secondaryListener = callback;
    }

    /**
     * Every section sets its own visibility on each call, so one view can be refilled for another
     * pack. Some images are replaced only for known values, though, as noted below.
     */
    public void setPropType(List<SkinConfig> skins, int gold, int token, int stardust, int money, String title, String name,int iconid){
        //皮肤
        if(skins == null || skins.size() == 0){
            propListLayout.setVisibility(View.GONE);
        } else {
            propListLayout.setVisibility(View.VISIBLE);
            // The list size decides how many of the four slots show, and each shown slot loads the
            // imgurl of the skin at the same index.
            if(skins.size() == 1) {
                // 设置皮肤
                prop1Layout.setVisibility(View.VISIBLE);
                prop2Layout.setVisibility(View.GONE);
                prop3Layout.setVisibility(View.GONE);
                prop4Layout.setVisibility(View.GONE);
                ImageDisplay.display(skins.get(0).imgurl, prop1Image);
            } else if(skins.size() == 2) {
                // 设置皮肤
                prop1Layout.setVisibility(View.VISIBLE);
                prop2Layout.setVisibility(View.VISIBLE);
                prop3Layout.setVisibility(View.GONE);
                prop4Layout.setVisibility(View.GONE);
                ImageDisplay.display(skins.get(0).imgurl, prop1Image);
                ImageDisplay.display(skins.get(1).imgurl, prop2Image);
            } else if(skins.size() == 3) {
                // 设置皮肤
                prop1Layout.setVisibility(View.VISIBLE);
                prop2Layout.setVisibility(View.VISIBLE);
                prop3Layout.setVisibility(View.VISIBLE);
                prop4Layout.setVisibility(View.GONE);
                ImageDisplay.display(skins.get(0).imgurl, prop1Image);
                ImageDisplay.display(skins.get(1).imgurl, prop2Image);
                ImageDisplay.display(skins.get(2).imgurl, prop3Image);
            } else if(skins.size() >= 4) {
                // 设置皮肤
                prop1Layout.setVisibility(View.VISIBLE);
                prop2Layout.setVisibility(View.VISIBLE);
                prop3Layout.setVisibility(View.VISIBLE);
                prop4Layout.setVisibility(View.VISIBLE);
                ImageDisplay.display(skins.get(0).imgurl, prop1Image);
                ImageDisplay.display(skins.get(1).imgurl, prop2Image);
                ImageDisplay.display(skins.get(2).imgurl, prop3Image);
                ImageDisplay.display(skins.get(3).imgurl, prop4Image);
            }
        }

        //赠送物
        if(gold == 0 && token ==0 && stardust == 0){
            rewardLayout.setVisibility(View.GONE);
        } else {
            rewardLayout.setVisibility(View.VISIBLE);
            if(gold == 0) {
                rewardLayout1.setVisibility(View.GONE);
            } else {
                rewardLayout1.setVisibility(View.VISIBLE);
                // A gold amount of 3 or 5 has its own image, and any other nonzero amount, such as
                // 10, gets the default image.
                if(gold == 3)
                    rewardImage1.setImageResource(R.drawable.reward_amount_3);
                else if (gold == 5) {
                    rewardImage1.setImageResource(R.drawable.reward_amount_5);
                }
                else
                    rewardImage1.setImageResource(R.drawable.reward_amount_default);
            }
            // Token amounts use the same mapping as gold: 3 and 5 have their own images, and
            // others get the default.
            if(token == 0){
                rewardLayout2.setVisibility(View.GONE);
            } else {
                rewardLayout2.setVisibility(View.VISIBLE);
                if(token == 3)
                    rewardImage2.setImageResource(R.drawable.reward_amount_3);
                else if (token == 5) {
                    rewardImage2.setImageResource(R.drawable.reward_amount_5);
                }
                else
                    rewardImage2.setImageResource(R.drawable.reward_amount_default);
            }
            if(stardust == 0){
                rewardLayout3.setVisibility(View.GONE);
            } else {
                rewardLayout3.setVisibility(View.VISIBLE);
                // Stardust has images only for 1000 and 2000. Another nonzero amount, such as
                // 1500, shows the slot with whatever image rewardImage3 held before.
                if(stardust == 1000)
                    rewardImage3.setImageResource(R.drawable.reward_stardust_1000);
                else if(stardust == 2000)
                    rewardImage3.setImageResource(R.drawable.reward_stardust_2000);
            }
        }

        // iconid 0 to 6 picks the gift icon. Only 4 pairs it with the gift_action_get button
        // image, and every other id uses gift_action_buy. An id outside 0 to 6 leaves both images
        // as they were.
        if(iconid == 0) {
            giftIcon.setImageResource(R.drawable.gift_icon_0);
            actionButton.setImageResource(R.drawable.gift_action_buy);
        } else if(1 == iconid) {
            giftIcon.setImageResource(R.drawable.gift_icon_1);
            actionButton.setImageResource(R.drawable.gift_action_buy);
        } else if (2 == iconid) {
            giftIcon.setImageResource(R.drawable.gift_icon_2);
            actionButton.setImageResource(R.drawable.gift_action_buy);
        } else if (3 == iconid) {
            giftIcon.setImageResource(R.drawable.gift_icon_3);
            actionButton.setImageResource(R.drawable.gift_action_buy);
        } else if (4 == iconid) {
            giftIcon.setImageResource(R.drawable.gift_icon_4);
            actionButton.setImageResource(R.drawable.gift_action_get);
        } else if (5 == iconid) {
            giftIcon.setImageResource(R.drawable.gift_icon_5);
            actionButton.setImageResource(R.drawable.gift_action_buy);
        } else if (6 == iconid) {
            giftIcon.setImageResource(R.drawable.gift_icon_6);
            actionButton.setImageResource(R.drawable.gift_action_buy);
        }
        // A null or empty title hides the tip line.
        if(null == title || title.equals("")) {
            tipText.setVisibility(View.GONE);
        } else {
            tipText.setVisibility(View.VISIBLE);
            tipText.setText(title);
        }
        // The name is set as given, with no null check.
        nameView.setText(name);
        // A money value above zero hides the action button as INVISIBLE, so it keeps its space,
        // and shows the cost label instead; for example, money 30 shows the cost text followed by
        // 30. Zero or negative money shows the button and hides the cost area. Both lead to the
        // same secondary listener.
        if(money > 0) {
            actionButton.setVisibility(View.INVISIBLE);
            costLayout.setVisibility(View.VISIBLE);
            costText.setText("花费" + money);
        } else {
            actionButton.setVisibility(View.VISIBLE);
            costLayout.setVisibility(View.INVISIBLE);
        }
    }
}
