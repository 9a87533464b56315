/*
 * Collects the game's server requests and purchase entry points. Request methods build a string
 * parameter map and post it through ApiClient to an ApiUrls endpoint, with a handler that turns
 * the reply into the caller's callback. Purchase methods either call PayManager.purchaseItem
 * directly with a PurchaseTask, or show a GiftPackView whose confirm listener does so. The counts
 * given to each dialog's setPropType match those in its task. Local checks read the cached profile
 * from LoginStorage, so they use the values saved at the last login or update.
 */
package com.ralrara.game.snake.module.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ralrara.game.snake.helper.config.AppConfig;
import com.ralrara.game.snake.helper.config.ConfigCallback;
import com.ralrara.game.snake.helper.config.ConfigResponseHandler;
import com.ralrara.game.snake.helper.config.SkinConfig;
import com.ralrara.game.snake.helper.dialog.DialogUtils;
import com.ralrara.game.snake.helper.dialog.OnDialogAction;
import com.ralrara.game.snake.helper.loading.LoadingManager;
import com.ralrara.game.snake.helper.prefs.GameInfoPrefs;
import com.ralrara.game.snake.helper.prefs.DailyGiftDay;
import com.ralrara.game.snake.module.home.gift.GiftPackView;
import com.ralrara.game.snake.module.home.skin.SkinManager;
import com.ralrara.game.snake.module.login.LoginStorage;
import com.ralrara.game.snake.module.login.UserInfo;
import com.ralrara.game.snake.module.net.response.ActivityCallback;
import com.ralrara.game.snake.module.net.response.ActivityHandler;
import com.ralrara.game.snake.module.net.response.ClaimCallback;
import com.ralrara.game.snake.module.net.response.ClaimRewardHandler;
import com.ralrara.game.snake.module.net.response.NotifyCallback;
import com.ralrara.game.snake.module.net.response.RankHandler;
import com.ralrara.game.snake.module.net.response.ResultCallback;
import com.ralrara.game.snake.module.net.response.ResultHandler;
import com.ralrara.game.snake.module.net.response.ScoreUploadHandler;
import com.ralrara.game.snake.module.net.response.ShareCallback;
import com.ralrara.game.snake.module.net.response.ShareHandler;
import com.ralrara.game.snake.module.net.response.SkinCallback;
import com.ralrara.game.snake.module.net.response.SkinHandler;
import com.ralrara.game.snake.module.net.response.TokenCallback;
import com.ralrara.game.snake.module.net.response.TokenHandler;
import com.ralrara.game.snake.module.net.response.TopInfoCallback;
import com.ralrara.game.snake.module.net.response.TopInfoHandler;
import com.ralrara.game.snake.pay.PayCallback;
import com.ralrara.game.snake.pay.PayManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GameApi {
    
    
    /**
     * When the cached sprite count is nonzero and bypassCheck is false, this reports false at once
     * without any request. Otherwise it goes on to DailyGiftDay.fetchLastGiftDay, with a
     * DailyGiftChecker carrying both callbacks.
     */
    public static void checkSpriteThenRun(Context context, boolean bypassCheck, PayCallback payCallback, SpriteCheckCallback callback) {
        UserInfo userInfo = LoginStorage.loadUserInfo();
        if (userInfo.sprite != 0 && !bypassCheck) {
            if (callback != null) {
                callback.onResult(false);
            }
        } else {
            DailyGiftDay.fetchLastGiftDay(new DailyGiftChecker(context, callback, payCallback));
        }
    }

    /**
     * A linear scan by skin_id; an empty list gives false.
     */
    private static boolean containsSkin(List<SkinConfig> skins, int skinId) {
        for (SkinConfig skin : skins) {
            if (skin.skin_id == skinId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks the configured skins in config order and returns the first id the user owns, or -1
     * when none match. For example, config ids 3, 7, 9 with owned ids 9, 7 give 7.
     */
    public static int findOwnedSkinId() {
        List all = new ArrayList();
        all.addAll(AppConfig.getInstance().getSkins());
        List<SkinConfig> owned = new ArrayList<>();
        owned.addAll(SkinManager.getInstance().getOwnedSkins());

        for (int i = 0; i < all.size(); ++i) {
            SkinConfig skin = (SkinConfig) all.get(i);
            if (containsSkin(owned, skin.skin_id)) {
                return skin.skin_id;
            }
        }

        return -1;
    }

    /**
     * The single skin is wrapped in one list that both the dialog and the confirm listener
     * receive. The skin's cost is passed as the coins to deduct.
     */
    public static void showSkinPurchaseDialog(Context context, SkinConfig skin, String message, PayCallback callback, OnDialogAction dialogAction) {
        List<SkinConfig> skins = new ArrayList<>();
        skins.add(skin);
        GiftPackView giftPackView = new GiftPackView(context);
        giftPackView.setPropType(skins, 0, 0, 0, skin.cost, message, "", 5);
        giftPackView.setOnActionListener(new SkinPurchaseConfirm(giftPackView, context, skin, skins, callback));
        // Unlike the other dialogs here, this one also hands dialogAction to DialogUtils.
        DialogUtils.showDialogViewWithCallback(context, giftPackView, 1, dialogAction);
    }

    /**
     * Joins the skin ids with underscores, so ids 4 and 12 become "4_12" and an empty list sends
     * an empty skin_id. All counts go as decimal strings.
     */
    public static void settleSkinPurchase(List<SkinConfig> skins, int shieldCounts, int spriteCounts, int coinAdd, int coinSub, ResultCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        StringBuilder skinId = new StringBuilder();
        for (int i = 0; i < skins.size(); i++) {
            if (i > 0) {
                skinId.append("_");
            }
            skinId.append(skins.get(i).skin_id);
        }
        params.put("skin_id", skinId.toString());
        params.put("sprite_counts", String.valueOf(spriteCounts));
        params.put("shield_counts", String.valueOf(shieldCounts));
        params.put("coin_add_counts", String.valueOf(coinAdd));
        params.put("coin_sub_counts", String.valueOf(coinSub));
        ApiClient.post(ApiUrls.BUY_SKIN_URL, params, new ResultHandler(callback));
    }


    public static void submitGameResult(int kill, int length, int gameMode, ScoreUploadHandler handler) {
        // The name comes from GameInfoPrefs, falling back to "default name" when none is stored.
        String name = GameInfoPrefs.getInstance().getString("name", "default name");
        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("kill", String.valueOf(kill));
        params.put("length", String.valueOf(length));
        // Mode 2 is sent as 2 and any other value as 1, so mode 0 or 3 both post 1.
        params.put("game_mode", String.valueOf(gameMode != 2 ? 1 : 2));
        ApiClient.post(ApiUrls.UPDATE_SCORE_URL, params, handler);
    }

    /**
     * Checks the cached shield count first, then sprites. Too few shields reports status 1, too
     * few sprites status 2, and in either case nothing is sent. Needing one of each with none
     * cached reports only 1.
     */
    public static void startBattleIfAffordable(Context context, int shieldCounts, int spriteCounts, boolean showLoading, NotifyCallback callback) {
        UserInfo userInfo = LoginStorage.loadUserInfo();
        if (userInfo.shield < shieldCounts) {
            if (callback != null) {
                callback.onStatus(1);
            }
        } else if (userInfo.sprite < spriteCounts) {
            if (callback != null) {
                callback.onStatus(2);
            }
        } else {
            // The loading dialog appears only when showLoading is set and at least one sprite is
            // consumed. PropConsumeHandler dismisses it when the consume request answers.
            LoadingManager manager = new LoadingManager();
            if (showLoading && spriteCounts > 0) {
                manager.showLoading(context, "连接至对战房间", false);
            }

            consumeSpriteAndShield(shieldCounts, spriteCounts, new PropConsumeHandler(manager, spriteCounts, callback));
        }
    }

    /**
     * Maps the tier to the coins added: 7 gives 4500, 8 gives 10000, 9 gives 25000 and 10 gives
     * 50000, while any other tier, such as 1, gives 1800. The tier itself is also passed to
     * purchaseItem.
     */
    public static void purchaseTier(Context context, int tier, PayCallback callback) {
        int amount;
        switch (tier) {
            case 7:
                amount = 4500;
                break;
            case 8:
                amount = 10000;
                break;
            case 9:
                amount = 25000;
                break;
            case 10:
                amount = 50000;
                break;
            default:
                amount = 1800;
        }
        PayManager payManager = new PayManager();
        payManager.purchaseItem(context, tier, false, 0, new PurchaseTask(null, 0, 0, amount, 0, callback));
    }

    public static void showSpritePackDialog(Context context, PayCallback payCallback) {
        GiftPackView giftPackView = new GiftPackView(context);
        // The 3, 3, 1000, 0 here repeat the shield, sprite, coin-add and coin-sub counts of the
        // task SpritePackConfirm builds.
        giftPackView.setPropType(null, 3, 3, 1000, 0, "", "1元", 1);
        giftPackView.setOnActionListener(new SpritePackConfirm(giftPackView, context, payCallback));
        DialogUtils.showDialogView(context, giftPackView, 1);
    }

    /**
     * callback goes to the purchase dialog that SpriteCheckHandler may open, and payCallback goes
     * to checkSpriteThenRun's DailyGiftChecker.
     */
    public static void ensureSpritesThenPurchase(Context context, PayCallback callback, PayCallback payCallback) {
        checkSpriteThenRun(context, false, payCallback, new SpriteCheckHandler(context, callback));
    }

    public static void fetchConfig(ConfigCallback callback) {
        Log.i("999", "------>getConfigAndroid start");
        // This request, like the task list, rankings, skins and inventory requests below, posts an
        // empty parameter map.
        ApiClient.post(ApiUrls.CONFIG_ANDROID_URL, new HashMap<>(), new ConfigResponseHandler(callback));
    }

    public static void fetchTaskList(ActivityCallback callback) {
        ApiClient.post(ApiUrls.LATEST_ACTIVITY_URL, new HashMap<>(), new ActivityHandler(callback));
    }


    public static void submitShareCode(String code, ShareCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        // share_code is left out entirely when code is null or empty.
        if (!TextUtils.isEmpty(code)) {
            params.put("share_code", code);
        }
        ApiClient.post(ApiUrls.SHARE_INFO_URL, params, new ShareHandler(callback));
    }

    public static void requestUploadToken(String file, String token, String type, TokenCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("bucket", type);
        ApiClient.post(ApiUrls.UPLOAD_TOKEN_URL, params, new TokenHandler(callback));
    }

    /**
     * The counts go as consume_sprite and consume_shield, and ResultHandler adapts the reply to
     * the ResultCallback, such as a PropConsumeHandler.
     */
    public static void consumeSpriteAndShield(int shieldCounts, int spriteCounts, ResultCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("consume_sprite", String.valueOf(spriteCounts));
        params.put("consume_shield", String.valueOf(shieldCounts));
        ApiClient.post(ApiUrls.CONSUME_URL, params, new ResultHandler(callback));
    }

    public static void fetchRankings(RankHandler handler) {
        ApiClient.post(ApiUrls.TOP_LIST_URL, new HashMap<>(), handler);
    }

    public static void fetchSkins(SkinCallback callback) {
        ApiClient.post(ApiUrls.USER_SKIN_URL, new HashMap<>(), new SkinHandler(callback));
    }

    public static void fetchInventory(TopInfoCallback callback) {
        ApiClient.post(ApiUrls.BEST_TODAY_URL, new HashMap<>(), new TopInfoHandler(callback));
    }

    /**
     * Posts the activity id as act_id to the coin endpoint, and ClaimRewardHandler reports the
     * outcome.
     */
    public static void fetchActivityReward(int activityId, ClaimCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("act_id", String.valueOf(activityId));
        ApiClient.post(ApiUrls.COIN_URL, params, new ClaimRewardHandler(callback));
    }

    /**
     * Deducts 500 coins without granting any counts; the 500 given to purchaseItem equals the
     * task's coinSub.
     */
    public static void purchaseCoinPack500(Context context, PayCallback callback) {
        PayManager payManager = new PayManager();
        payManager.purchaseItem(context, 2, true, 500, new PurchaseTask(null, 0, 0, 0, 500, callback));
    }

    /**
     * Dialog counts 5, 5, 2000, 0 match the task CoinPack2000Confirm creates on confirm.
     */
    public static void showCoinPack2000Dialog(Context context, PayCallback callback) {
        GiftPackView giftPackView = new GiftPackView(context);
        giftPackView.setPropType(null, 5, 5, 2000, 0, "", "15元", 0);
        giftPackView.setOnActionListener(new CoinPack2000Confirm(giftPackView, context, callback));
        DialogUtils.showDialogView(context, giftPackView, 1);
    }

    /**
     * Dialog counts 5, 0, 0, 1500 match the task CoinPack1500Confirm creates on confirm.
     */
    public static void showCoinPack1500Dialog(Context context, PayCallback callback) {
        GiftPackView giftPackView = new GiftPackView(context);
        giftPackView.setPropType(null, 5, 0, 0, 1500, "", "", 2);
        giftPackView.setOnActionListener(new CoinPack1500Confirm(giftPackView, context, callback));
        DialogUtils.showDialogView(context, giftPackView, 1);
    }
}
