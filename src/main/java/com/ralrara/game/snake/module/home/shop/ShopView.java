/*
 * Shop page view that inflates the shop layout, routes button clicks to tiered purchases and lets
 * its host close it. Each purchase button passes a fixed tier number from 6 to 10 to
 * GameApi.purchaseTier, together with one shared PurchaseCallback. That callback reads the static
 * purchaseListener, so a listener registered through setPurchaseListener hears successes from any
 * ShopView instance until clearListener is called. The back button does something only after a
 * host has supplied an OnDialogAction through setDismissCallback.
 */
package com.ralrara.game.snake.module.home.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralrara.game.snake.guopan.R;
import com.ralrara.game.snake.helper.dialog.DismissCallbackSetter;
import com.ralrara.game.snake.helper.dialog.OnDialogAction;
import com.ralrara.game.snake.module.net.GameApi;
import com.ralrara.game.snake.pay.PayCallback;

public class ShopView extends LinearLayout implements View.OnClickListener, DismissCallbackSetter {

    private ImageView purchaseButton8;

    private ImageView purchaseButton9;

    private ImageView purchaseButton10;

    private ImageView backButton;

    private ImageView spareButton;

    /**
     * Static, so every ShopView shares it and it outlives any single view; PurchaseCallback reads
     * it when a payment succeeds, not when the purchase starts.
     */
    static PurchaseListener purchaseListener;

    /**
     * One callback per view is reused for all five tiers, and its success method takes no tier, so
     * the success path cannot tell which tier was bought.
     */
    public PayCallback purchaseCallback = new PurchaseCallback(this);

    private OnDialogAction dialogListener;

    private Context context;

    public static void clearListener() {
        purchaseListener = null;
    }

    public static void setPurchaseListener(PurchaseListener listener) {
        purchaseListener = listener;
    }

    public ShopView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    private ImageView purchaseButton6;
    private ImageView purchaseButton7;

    private void initViews() {
        // Inflates straight into this LinearLayout, so the findViewById calls below search the
        // shop layout's children.
        LayoutInflater.from(context).inflate(R.layout.shop_page, this);
        purchaseButton6 = (ImageView) findViewById(R.id.shop_page_8);
        purchaseButton7 = (ImageView) findViewById(R.id.shop_page_9);
        purchaseButton8 = (ImageView) findViewById(R.id.shop_page_10);
        purchaseButton9 = (ImageView) findViewById(R.id.shop_page_11);
        purchaseButton10 = (ImageView) findViewById(R.id.shop_page_12);
        spareButton = (ImageView) findViewById(R.id.shop_page_14);
        backButton = (ImageView) findViewById(R.id.shope_back);
        purchaseButton6.setOnClickListener(this);
        purchaseButton7.setOnClickListener(this);
        purchaseButton8.setOnClickListener(this);
        purchaseButton9.setOnClickListener(this);
        purchaseButton10.setOnClickListener(this);
        spareButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void setDismissCallback(OnDialogAction listener) {
        this.dialogListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            // Null until setDismissCallback runs, so a back click before then does nothing.
            if (dialogListener != null) {
                dialogListener.onAction();
            }
        } else if (v == purchaseButton6) {
            GameApi.purchaseTier(context, 6, purchaseCallback);
        } else if (v == purchaseButton7) {
            GameApi.purchaseTier(context, 7, purchaseCallback);
        } else if (v == purchaseButton8) {
            GameApi.purchaseTier(context, 8, purchaseCallback);
        } else if (v == purchaseButton9) {
            GameApi.purchaseTier(context, 9, purchaseCallback);
        } else if (v == purchaseButton10) {
            GameApi.purchaseTier(context, 10, purchaseCallback);
        }
    }

}
