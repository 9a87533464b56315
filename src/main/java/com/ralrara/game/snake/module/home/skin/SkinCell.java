/*
 * One cell of the skin grid. It inflates a caller-chosen layout into itself and keeps references
 * to the name, cost, image, owned-label, buy-area and in-use widgets. bind() fills them from a
 * SkinConfig plus an ownership flag.
 */
package com.ralrara.game.snake.module.home.skin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrara.game.snake.guopan.R;
import com.ralrara.game.snake.helper.config.SkinConfig;
import com.ralrara.game.snake.helper.b.ImageDisplay;

public class SkinCell extends LinearLayout {

    private ImageView skinImage;

    private TextView costText;

    private TextView ownedLabel;

    private TextView nameText;

    private ImageView usedIcon;

    private LinearLayout buyLayout;

    private Context context;

    /**
     * Layout resource inflated by initViews; it must contain every id looked up there, or bind
     * will hit a null widget.
     */
    private int layoutId;

    public SkinCell(Context context, int layoutId) {
        super(context);
        this.context = context;
        this.layoutId = layoutId;
        initViews();
    }

    public SkinCell(Context context, AttributeSet attrs, int layoutId) {
        super(context, attrs);
        this.context = context;
        this.layoutId = layoutId;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(layoutId, this);
        nameText = (TextView) findViewById(R.id.skin_name);
        skinImage = (ImageView) findViewById(R.id.skin_image);
        costText = (TextView) findViewById(R.id.skin_cost);
        usedIcon = (ImageView) findViewById(R.id.used_check);
        ownedLabel = (TextView) findViewById(R.id.owned_label);
        buyLayout = (LinearLayout) findViewById(R.id.skin_buy);
    }

    public void bind(SkinConfig skinConfig, boolean skinOwned) {
        nameText.setText(skinConfig.name);
        // Concatenating with an empty string turns the cost into a String before it reaches
        // setText.
        costText.setText(skinConfig.cost + "");
        ImageDisplay.display(skinConfig.imgurl, skinImage);
        // The owned label and the buy area are toggled opposite each other. INVISIBLE keeps their
        // space, so every cell stays the same size. Both branches set both views, so a recycled
        // cell drops its previous state.
        if (skinOwned) {
            ownedLabel.setVisibility(VISIBLE);
            buyLayout.setVisibility(INVISIBLE);
        } else {
            ownedLabel.setVisibility(INVISIBLE);
            buyLayout.setVisibility(VISIBLE);
        }
        if (!skinConfig.isSkinInUse()) {
            usedIcon.setVisibility(INVISIBLE);
        } else {
            usedIcon.setVisibility(VISIBLE);
        }
    }

}
