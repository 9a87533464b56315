/*
 * Main menu screen: shows the player's name, avatar, coin and sprite counts, a shield badge on the
 * mail button and a one-row grid of every skin. It routes each button to dialogs, HomeActivity
 * screens, purchases or a game start. initViews binds views and click targets, then loadData fills
 * allSkins and ownedSkins, builds the grid adapter and registers skin and shop callbacks. Only
 * then does refreshUserInfo run, since it needs that adapter. Starting a game first goes through
 * ensureSkinSelected, which may show a skin purchase dialog instead and hand the game type to
 * HomeDialogCallback.
 */
package com.ralrara.game.snake.module.home;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flamingo.sdk.access.GPApiFactory;
import com.readystatesoftware.viewbadger.BadgeView;
import com.ralrara.game.snake.R;
import com.ralrara.game.snake.activity.HomeActivity;
import com.ralrara.game.snake.pay.PayCallback;
import com.ralrara.game.snake.helper.config.AppConfig;
import com.ralrara.game.snake.helper.config.SkinConfig;
import com.ralrara.game.snake.helper.dialog.DialogUtils;
import com.ralrara.game.snake.module.home.activityplanning.ActivityPlanningView;
import com.ralrara.game.snake.module.home.setting.SettingsView;
import com.ralrara.game.snake.module.home.shop.ShopView;
import com.ralrara.game.snake.module.home.skin.SkinManager;
import com.ralrara.game.snake.module.login.LoginStorage;
import com.ralrara.game.snake.module.login.UserInfo;
import com.ralrara.game.snake.module.net.GameApi;
import com.ralrara.game.snake.module.net.request.UserProfileApi;

import java.util.ArrayList;

public class HomeView extends FrameLayout implements View.OnClickListener {

    HorizontalScrollView skinScroll;
    private GridView skinGrid;

    private HeadIconView headIcon;
    TextView nameText;
    ImageView giftPackButton;
    private ImageView mailButton;
    private TextView coinText;
    private ImageView shopButton;
    private TextView spriteCountText;

    private BadgeView mailBadge;
    /**
     * Static, so it outlives any one HomeView; checkWelcome consumes it.
     */
    private static boolean pendingWelcome = false;

    Context context;

    /**
     * Built in field initialisers, which run before the constructor body, so initViews and the
     * click handlers can rely on them.
     */
    public PayCallback buyCallback = new HomeBuyCallback(this);
    public PayCallback giftCallback = new HomeGiftCallback(this);
    public PayCallback storeCallback = new HomeStoreCallback(this);

    SkinListAdapter skinAdapter;

    /**
     * ownedSkins holds the player's skins and allSkins every configured one; both are filled in
     * loadData, and isSkinOwned searches ownedSkins.
     */
    ArrayList<SkinConfig> ownedSkins = new ArrayList<SkinConfig>();
    ArrayList<SkinConfig> allSkins = new ArrayList<SkinConfig>();

    public HomeView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public HomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void schedulePageScroll(int direction) {
        // Posts on the main looper after 5 ms; onClick passes 1 for the left arrow and 2 for the
        // right.
        new Handler(context.getMainLooper()).postDelayed(new HomePageScrollRunnable(this, direction), 5);
    }

    /**
     * Linear search by skin_id; returns false for an empty list.
     */
    final boolean isSkinOwned(int skin_id) {
        boolean isOwned = false;

        for (SkinConfig skin : ownedSkins) {
            if (skin.skin_id == skin_id) {
                isOwned = true;
                break;
            }
        }
        return isOwned;
    }

    private boolean ensureSkinSelected(final int gameType) {
        SkinConfig ownedOne = null;
        int skin_id = SkinConfig.getInUserSkinId();
        // allSkins must be non-empty here, since get(0) throws otherwise.
        boolean firstOwned = isSkinOwned(allSkins.get(0).skin_id);

        // No dialog is needed when the stored in-use id is a valid index into allSkins (0 to 17
        // with 18 skins) or the first skin is owned; otherwise the first skin is offered.
        if ((skin_id >= 0 && skin_id < allSkins.size()) || firstOwned) {
            return false;
        } else {
            ArrayList<SkinConfig> skins = new ArrayList<SkinConfig>();
            skins.add(allSkins.get(0));
            if (skins.size() > 0) {
                ownedOne = skins.get(0);
            } else {
                return false;
            }
        }

        // Returning true tells onClick not to start the game; the game type goes to
        // HomeDialogCallback along with the dialog.
        GameApi.showSkinPurchaseDialog(context, ownedOne, "请先选择出战皮肤",
                buyCallback, new HomeDialogCallback(this, gameType));

        return true;
    }

    final void startGame(int gameType) {
        // GameApi decides whether the battle starts; HomeGameCallback is built with the game type.
        GameApi.startBattleIfAffordable(context, 0, 1, true, new HomeGameCallback(this, gameType));
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.homeview_layout_container, this);
        skinScroll = (HorizontalScrollView) findViewById(R.id.hsv_skin);
        skinGrid = (GridView) findViewById(R.id.gdv_skin_list);
        headIcon = (HeadIconView) findViewById(R.id.hiv_icon);
        nameText = (TextView) findViewById(R.id.tv_name);
        giftPackButton = (ImageView) findViewById(R.id.home_limit_gift_pack_bt);
        mailButton = (ImageView) findViewById(R.id.iv_mail);
        spriteCountText = (TextView) findViewById(R.id.tv_jinghua);
        shopButton = (ImageView) findViewById(R.id.fl_jingyuan);
        coinText = (TextView) findViewById(R.id.tv_gold_count);
        findViewById(R.id.hiv_icon).setOnClickListener(this);
        findViewById(R.id.iv_setting).setOnClickListener(this);
        findViewById(R.id.iv_activity).setOnClickListener(this);
        findViewById(R.id.iv_startgame).setOnClickListener(this);
        findViewById(R.id.ll_two).setOnClickListener(this);
        findViewById(R.id.iv_help).setOnClickListener(this);
        findViewById(R.id.iv_rank).setOnClickListener(this);
        findViewById(R.id.iv_left).setOnClickListener(this);
        findViewById(R.id.iv_right).setOnClickListener(this);
        findViewById(R.id.fl_jinghua).setOnClickListener(this);
        findViewById(R.id.fl_jingyuan).setOnClickListener(this);
        findViewById(R.id.tv_gold_count).setOnClickListener(this);
        mailButton.setOnClickListener(this);
        giftPackButton.setOnClickListener(this);

        // loadData must come before refreshUserInfo, which notifies the skinAdapter created there.
        // mailBadge must also exist before refreshUserInfo calls updateBadge.
        checkWelcome();
        loadData();
        mailBadge = new BadgeView(context, mailButton);
        scheduleBlink();
        refreshUserInfo();
    }

    private void loadData() {
        allSkins.addAll(AppConfig.getInstance().getSkinConfigs());
        ownedSkins.addAll(SkinManager.getInstance().getOwnedSkins());

        setupSkinGrid();

        SkinManager.getInstance().addSkinListener(new HomeSkinCallback(this));
        ShopView.setPurchaseListener(new HomeStoreCallback(this));
    }

    private void setupSkinGrid() {
        int count = allSkins.size();
        int width = getResources().getDimensionPixelSize(R.dimen.snake_skin_size);
        // One column per skin and a grid as wide as all of them: 18 skins at 80 px each give one
        // 1440 px row that the HorizontalScrollView scrolls through.
        LinearLayout.LayoutParams sp = new LinearLayout.LayoutParams(
                width * count, ViewGroup.LayoutParams.MATCH_PARENT);
        skinGrid.setLayoutParams(sp);
        skinGrid.setColumnWidth(width);
        skinGrid.setNumColumns(count);

        skinAdapter = new SkinListAdapter(this);
        skinGrid.setAdapter(skinAdapter);
        skinAdapter.notifyDataSetChanged();
    }

    private void checkWelcome() {
        // Posts the welcome runnable 1.5 s later only when the static flag is set, then clears the
        // flag so the next HomeView skips it.
        if (pendingWelcome) {
            postDelayed(new HomeActivityRunnable(this), 1500);
        }
        pendingWelcome = false;
    }

    public void scheduleBlink() {
        // new Handler() binds to the calling thread's looper, so this must run on a thread that
        // has one; HomeBlinkRunnable fires after 4 s.
        new Handler().postDelayed(new HomeBlinkRunnable(this), 4000);
    }

    public void updateBadge() {
        mailBadge.setTextSize(12);
        mailBadge.setBadgeBackgroundColor(0xfff33c79);
        // The badge shows the stored user's shield count, such as 3; zero or less gives empty
        // text.
        if (LoginStorage.loadUserInfo().shield > 0) {
            mailBadge.setText(String.valueOf(LoginStorage.loadUserInfo().shield));
        } else {
            mailBadge.setText("");
        }
        mailBadge.a();
    }

    public void fetchProfile() {
        UserProfileApi.fetchUserInfo(new HomeUserCallback(this));
    }

    public void refreshUserInfo() {
        UserInfo user = LoginStorage.loadUserInfo();
        // the skins of the account now signed in; cleared and refilled rather than replaced, so
        // the adapter keeps the same list instance
        ownedSkins.clear();
        ownedSkins.addAll(SkinManager.getInstance().getOwnedSkins());
        skinAdapter.notifyDataSetChanged();

        nameText.setText(user.nickname);

        headIcon.updateAvatar(user.avatar);
        spriteCountText.setText(String.valueOf(user.sprite));
        coinText.setText(String.valueOf(user.coin));

        updateBadge();
    }

    public void exitGame() {
        GPApiFactory.getGPApi().exit(new ExitObserver(this));
    }

    boolean attached = false;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // True only between onAttachedToWindow and onDetachedFromWindow.
        attached = true;
    }

    @Override
    public void onClick(View view) {

        // Each branch returns after handling, so at most one action runs per click.
        final int id = view.getId();

        // dialog
        if (id == R.id.iv_setting) {
            DialogUtils.showDialogView(getContext(), new SettingsView(getContext()), 1);
            return;
        }

        // dialog
        if (id == R.id.iv_activity) {
            DialogUtils.showDialogView(getContext(), new ActivityPlanningView(getContext()), 1);
            return;
        }

        if (id == R.id.iv_startgame) {
            // iv_startgame starts type 2 and ll_two type 1; when ensureSkinSelected shows its
            // dialog, the start is skipped here.
            if (ensureSkinSelected(2)) {
                return;
            }
            startGame(2);
            return;
        }

        if (id == R.id.ll_two) {
            if (ensureSkinSelected(1)) {
                return;
            }
            startGame(1);
            return;
        }

        if (id == R.id.iv_help) {
            ((HomeActivity) getContext()).showRule();
            return;
        }

        if (id == R.id.iv_rank) {
            ((HomeActivity) getContext()).showRank();
            return;
        }

        if (id == R.id.hiv_icon) {
            ((HomeActivity) getContext()).showUserInfo();
            return;
        }

        if (id == R.id.iv_mail) {
            GameApi.showCoinPack1500Dialog(context, buyCallback);
            return;
        }

        if (id == R.id.home_limit_gift_pack_bt) {
            GameApi.showCoinPack2000Dialog(context, buyCallback);
            return;
        }

        if (id == R.id.fl_jinghua) {
            GameApi.ensureSpritesThenPurchase(context, buyCallback, giftCallback);
            return;
        }

        if (id == R.id.iv_left) {
            schedulePageScroll(1);
            return;
        }

        if (id == R.id.iv_right) {
            schedulePageScroll(2);
            return;
        }

        // The shop icon and the coin count both open the shop.
        if (id == R.id.fl_jingyuan || id == R.id.tv_gold_count) {
            DialogUtils.showDialogView(getContext(), new ShopView(getContext()), 1);
            return;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        attached = false;
    }
}
