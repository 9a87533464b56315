/*
 * Tests the purchase paths reachable from home against a server started for each test instance:
 * the shop's coin packs, the cash pack, the shield pack bought with coins, the novice pack and the
 * daily free sprites. Cash payments go through GPApi, which in these tests refuses unless
 * approveNextPayment was called first, and only an approved payment leads to a shop/settle request
 * and the server's grant. Results are read back from the server's first user and from the screen.
 * launch sets the novice flag and marks today's gift as given, so no unwanted dialog opens at
 * launch.
 */
package com.ralrara.game.snake.module.home.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.flamingo.sdk.access.GPApi;
import com.ralrara.game.snake.AppRun;
import com.ralrara.game.snake.R;
import com.ralrara.game.snake.activity.HomeActivity;
import com.ralrara.game.snake.base.HomeContainerView;
import com.ralrara.game.snake.helper.prefs.GameInfoPrefs;
import com.ralrara.game.snake.helper.prefs.DailyGiftDay;
import com.ralrara.game.snake.module.home.HomeView;
import com.ralrara.game.snake.server.GameServerStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/** The shop's coin packs, the cash and shield packs, the novice pack, the daily free sprites. */
@RunWith(RobolectricTestRunner.class)
public class ShopViewTest {

    /**
     * One server for each test instance, stopped in tearDown.
     */
    private final GameServerStandIn server = AppRun.startServer();

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void shopCoinPacksGoToTheChannelSdkAndArePaidOnlyWhenItSaysSo() {
        HomeActivity home = launch(true);
        home.findViewById(R.id.tv_gold_count).performClick();
        // No approval was given, so the payment fails, no settle request is made and the coins
        // stay at 1000.
        AppRun.shown(R.id.shop_page_8).performClick();
        AppRun.runUntil(() -> "购买失败！".equals(AppRun.toastText()));
        assertEquals(1000, user().coin);
        assertEquals(0, requests("shop/settle"));

        GPApi.approveNextPayment();
        // Clears the failure toast, so the count below covers only this purchase.
        ShadowToast.reset();
        AppRun.shown(R.id.shop_page_9).performClick();
        // Pack 9 grants 4500 coins on top of the starting 1000.
        AppRun.runUntil(() -> user().coin == 1000 + 4500);
        AppRun.runUntil(() -> "恭喜你购买成功！".equals(AppRun.toastText()));
        AppRun.runFor(300);
        // Exactly one toast over the whole purchase, even after the extra wait.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void cashPackIsSettledThenShieldPackIsBoughtWithCoins() {
        HomeActivity home = launch(true);
        GPApi.approveNextPayment();
        home.findViewById(R.id.home_limit_gift_pack_bt).performClick();
        AppRun.shown(R.id.actionbutton).performClick();
        AppRun.runUntil(() -> user().coin == 3000);
        // The cash pack takes coins from 1000 to 3000 and adds 5 sprites and 5 shields to the
        // starting 5 and 3.
        assertEquals(5 + 5, user().sprite);
        assertEquals(3 + 5, user().shield);
        AppRun.runUntil(() -> "3000".equals(text(home.findViewById(R.id.tv_gold_count))));

        home.findViewById(R.id.iv_mail).performClick();
        // The mail icon offers shields for 1500 coins; paying takes coins from 3000 to 1500 and
        // shields from 8 to 13.
        assertEquals("花费1500", text(AppRun.shown(R.id.costtext)));
        AppRun.shown(R.id.costlayout).performClick();
        AppRun.runUntil(() -> user().shield == 8 + 5);
        assertEquals(3000 - 1500, user().coin);
        AppRun.runUntil(() -> "1500".equals(text(home.findViewById(R.id.tv_gold_count))));
    }

    @Test
    public void novicePackIsOfferedUntilTaken() {
        launch(false);
        // With the novice flag false, the pack opens at launch.
        AppRun.runUntil(() -> novicePack() != null);
        novicePack().findViewById(R.id.actionbutton).performClick();
        AppRun.runUntil(() -> "购买失败！".equals(AppRun.toastText()));
        // A failed payment leaves the flag false and the sprites at 5, so the pack is offered
        // again at the next launch.
        assertFalse(GameInfoPrefs.hasNoviciateGift());
        assertEquals(5, user().sprite);

        // A second HomeActivity launch, which opens the pack again.
        Robolectric.buildActivity(HomeActivity.class).setup();
        AppRun.runUntil(() -> novicePack() != null);
        GPApi.approveNextPayment();
        novicePack().findViewById(R.id.actionbutton).performClick();
        // The novice pack grants 1000 coins, 3 sprites and 3 shields, and sets the flag.
        AppRun.runUntil(() -> user().coin == 1000 + 1000);
        assertEquals(5 + 3, user().sprite);
        assertEquals(3 + 3, user().shield);
        assertTrue(GameInfoPrefs.hasNoviciateGift());

        // A new skins request shows the third launch has reached the server; after a further wait
        // the pack must still be absent.
        int skinLoads = requests("user/skins");
        Robolectric.buildActivity(HomeActivity.class).setup();
        AppRun.runUntil(() -> requests("user/skins") > skinLoads);
        AppRun.runFor(300);
        assertNull(novicePack());
    }

    @Test
    public void dailyFreeSpritesComeOnceADay() {
        GameInfoPrefs.setNoviciateGift(true);
        // A past gift day, so launch gives today's free sprites, taking them from 5 to 8.
        DailyGiftDay.saveLastGiftDay("20000101");
        HomeActivity home = AppRun.launchToHome();
        AppRun.runUntil(() -> "8".equals(text(home.findViewById(R.id.tv_jinghua))));
        assertEquals(5 + 3, user().sprite);
        assertEquals("赠送成功！", AppRun.toastText());

        // the same day, out of sprites: tapping them offers sprites for coins instead of a gift
        synchronized (server) {
            // Changed under the server's lock; the gift day was already saved today, so tapping
            // the sprites now offers a purchase instead of a gift.
            user().sprite = 0;
        }
        ((HomeView) ((HomeContainerView) home.findViewById(R.id.activity_home_container)).getChildAt(0)).fetchProfile();
        // fetchProfile reloads the numbers from the server; the screen shows 0 once it has.
        AppRun.runUntil(() -> "0".equals(text(home.findViewById(R.id.tv_jinghua))));
        int settles = requests("shop/settle");
        home.findViewById(R.id.fl_jinghua).performClick();
        assertEquals("花费1500", text(AppRun.shown(R.id.costtext)));
        AppRun.runFor(300);
        // Showing the offer makes no settle request; only paying would.
        assertEquals(settles, requests("shop/settle"));
        assertEquals(0, user().sprite);
    }

    /** The home screen, with today's free sprites already given and the novice pack taken or not. */
    private static HomeActivity launch(boolean noviceTaken) {
        GameInfoPrefs.setNoviciateGift(noviceTaken);
        // Today in the yyyyMMdd form, so the daily gift counts as already given.
        DailyGiftDay.saveLastGiftDay(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
        return AppRun.launchToHome();
    }

    private int requests(String path) {
        synchronized (server) {
            // Counted under the server's lock, like every other read of its state here.
            return Collections.frequency(server.requests, path);
        }
    }

    private GameServerStandIn.User user() {
        // Takes the first user the server holds as the player these tests check.
        return server.users.values().iterator().next();
    }

    /** The novice pack's dialog, while it shows. */
    private static View novicePack() {
        View pack = AppRun.shown(R.id.actionbutton);
        // Several dialogs have an actionbutton; the novice pack's is told apart by its title text,
        // and its root view is returned.
        return pack != null && "1元".equals(text(pack.getRootView().findViewById(R.id.titletext))) ? pack.getRootView() : null;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
