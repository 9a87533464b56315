/*
 * Skin shop page with a grid of every configured skin, a coin counter, a back button and a
 * free-coins button. On creation it shows the cached owned skins at once, then asks the server for
 * a fresh list. Tapping an unowned skin compares the stored coin balance with its price and opens
 * either a buy prompt or a free-coins prompt. Confirming a buy goes through
 * SkinManager.purchaseSkin; BuySkinCallback then updates the grid and refetches the user profile
 * so the coin text can refresh.
 */
package com.ralrara.game.snake.module.home.skin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrara.game.snake.guopan.R;
import com.ralrara.game.snake.helper.config.AppConfig;
import com.ralrara.game.snake.helper.config.SkinConfig;
import com.ralrara.game.snake.helper.dialog.DialogUtils;
import com.ralrara.game.snake.module.home.share.ShareGainCoinView;
import com.ralrara.game.snake.module.login.LoginStorage;
import com.ralrara.game.snake.module.login.UserInfo;
import com.ralrara.game.snake.module.net.request.UserProfileApi;

import java.util.ArrayList;

public class SkinView extends LinearLayout {

    private GridView skinGrid;

    /**
     * Package-private so the listener and callback classes can reach it; HomeBackListener casts it
     * to HomeActivity.
     */
    Context context;

    private ImageView backButton;

    private ImageView shareButton;

    private ShareGainCoinView shareView;

    private TextView coinText;

    public SkinView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public SkinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.skins_page, this);
        skinGrid = (GridView) findViewById(R.id.skin_grid);
        backButton = (ImageView) findViewById(R.id.skins_page_back);
        shareButton = (ImageView) findViewById(R.id.freeskins_button);
        coinText = (TextView) findViewById(R.id.coin_text);
        backButton.setOnClickListener(new HomeBackListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
        refreshCoinText();
        loadSkins();
    }

    SkinAdapter skinAdapter;

    /**
     * Skins shown as owned; the adapter checks cells against this list, not against SkinManager's
     * ids.
     */
    ArrayList<SkinConfig> ownedSkins = new ArrayList<SkinConfig>();

    ArrayList<SkinConfig> allSkins = new ArrayList<SkinConfig>();

    void tryBuySkin(SkinConfig skinConfig) {
        UserInfo userInfo = LoginStorage.loadUserInfo();
        // Uses the locally stored balance, and equal coins are enough: 100 coins buys a 100-coin
        // skin, while 80 coins opens the free-coins prompt.
        if (userInfo.coin < skinConfig.cost) {
            showFreeCoinDialog();
        } else {
            showBuyDialog(skinConfig);
        }
    }

    boolean isSkinOwned(int skinId) {
        for (SkinConfig config : ownedSkins) {
            if (config.skin_id == skinId) {
                return true;
            }
        }
        return false;
    }

    private void showBuyDialog(final SkinConfig skinConfig) {
        DialogUtils.showAlertDialog(context, "好的", "不了", "花费" + skinConfig.cost
                + "枚金币购买？", null, new BuySkinConfirmListener(this, skinConfig));
    }

    private void loadSkins() {
        // The adapter is attached before the lists are filled, so the notify below draws the
        // cached state while the server fetch is pending.
        skinAdapter = new SkinAdapter(this);
        skinGrid.setAdapter(skinAdapter);

        // Called only from initViews, so both addAll calls here start from empty lists.
        allSkins.addAll(AppConfig.getInstance().getSkins());
        ownedSkins.addAll(SkinManager.getInstance().getOwnedSkins());
        skinAdapter.notifyDataSetChanged();

        SkinManager.getInstance().loadSkins(new SkinLoadCallback(this));
    }

    final void buySkin(final SkinConfig skinConfig) {
        SkinManager.getInstance().purchaseSkin(skinConfig,
                new BuySkinCallback(this, skinConfig));
    }

    private void showFreeCoinDialog() {
        DialogUtils.showAlertDialog(context, "免费金币", "不了", "金币不足，立即获取\r\n免费金币？",
                null, new FreeCoinDialogListener(this));
    }

    final void refreshCoinText() {
        coinText.setText(LoginStorage.loadUserInfo().coin + "");
    }

    final void refreshUserInfo() {
        UserProfileApi.fetchUserInfo(new UserInfoCallback(this));
    }

    final void showShareDialog() {
        // Created once and reused for every later share dialog.
        if (shareView == null)
            shareView = new ShareGainCoinView(context);
        DialogUtils.showDialogView(context, shareView, 1);
    }

}
