/*
 * Circular avatar with an overlay mask for the home screen. Both constructors inflate the same
 * layout and look up the image and mask. updateAvatar loads a url through ImageDisplay with a
 * placeholder, and setSmallMask swaps the mask background to the small variant.
 */
package com.ralrara.game.snake.module.home;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralrara.game.snake.R;
import com.ralrara.game.snake.helper.b.ImageDisplay;

import de.hdodenhof.circleimageview.CircleImageView;

public class HeadIconView extends LinearLayout {

    private CircleImageView avatarImage;
    private ImageView maskView;

    private Context context;

    public HeadIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public HeadIconView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Uses the stored context field, which both constructors assign before calling initViews.
        LayoutInflater.from(context).inflate(R.layout.homeview_layout_icon, this);
        avatarImage = (CircleImageView) findViewById(R.id.civ_virtual_head);
        maskView = (ImageView) findViewById(R.id.iv_mask);
    }

    public void updateAvatar(String url) {
        Log.i("999", "------>HeadIconView update url=" + url);
        ImageDisplay.displayWithPlaceholder(url, avatarImage);
    }

    public void setSmallMask() {
        maskView.setBackgroundResource(R.drawable.homeview_mask_small);
    }
}
