/*
 * Exercises the home screen under Robolectric against a server started before each test: the
 * profile numbers shown, paging the skin strip with its arrows, choosing an owned skin, buying one
 * with coins, the shop when coins fall short, a purchase the server refuses, and starting games
 * that spend sprites. launch primes the preferences so no novice pack or daily gift dialog opens,
 * then waits until the skins request has been made and SkinManager's owned ids equal the server
 * user's list. Tests check both the screen and the server's user record, and find dialog contents
 * through shown, which looks inside the latest dialog only while it shows.
 */
package com.ralrara.game.snake.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.ralrara.game.snake.AppRun;
import com.ralrara.game.snake.R;
import com.ralrara.game.snake.activity.GameActivity;
import com.ralrara.game.snake.activity.HomeActivity;
import com.ralrara.game.snake.helper.config.AppConfig;
import com.ralrara.game.snake.helper.config.SkinConfig;
import com.ralrara.game.snake.helper.loading.LoadingDialog;
import com.ralrara.game.snake.helper.prefs.GameInfoPrefs;
import com.ralrara.game.snake.helper.prefs.DailyGiftDay;
import com.ralrara.game.snake.module.game.GameSettings;
import com.ralrara.game.snake.module.home.gift.GiftPackView;
import com.ralrara.game.snake.module.home.shop.ShopView;
import com.ralrara.game.snake.module.home.skin.SkinManager;
import com.ralrara.game.snake.module.login.LoginStorage;
import com.ralrara.game.snake.server.GameServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/** The home screen: what it shows, the skin strip, skins, starting a game. */
@RunWith(RobolectricTestRunner.class)
public class HomeViewTest {

    private GameServerStandIn server;
    private HomeActivity home;
    /**
     * The server's record for the logged-in uid; tests set its coins and sprites directly and read
     * it back after purchases.
     */
    private GameServerStandIn.User user;

    @Before
    public void launch() {
        // a player who took the novice pack and today's free sprites: the launch offers neither
        GameInfoPrefs.setNoviciateGift(true);
        // Today's date in the yyyyMMdd form DailyGiftDay stores, so today's free sprites count as
        // already given.
        DailyGiftDay.saveLastGiftDay(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
        // a touch screen, tapped by fingers
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        server = AppRun.startServer();
        home = AppRun.launchToHome();
        user = server.users.get(LoginStorage.loadUid());
        // Waits for the skin fetch to settle, so the cells' states and ownedSkinIds match the user
        // when a test starts.
        AppRun.runUntil(() -> server.requests.contains("user/skins")
                && SkinManager.getInstance().ownedSkinIds.equals(user.skin));
    }

    @After
    public void stop() {
        server.stop();
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private View cell(int position) {
        // getChildAt indexes the GridView's child views, so position here is the index of a cell
        // among those children.
        return ((GridView) home.findViewById(R.id.gdv_skin_list)).getChildAt(position);
    }

    /** The inner view of the dialog shown last, of the given type, or null. */
    private static <T extends View> T shown(Class<T> type) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog can still be the latest one, hence the isShowing check before looking
        // inside it.
        return dialog == null || !dialog.isShowing() ? null : AppRun.find(dialog.getWindow().getDecorView(), type);
    }

    @Test
    public void showsTheUsersNameCoinsSpritesAndShields() {
        assertEquals(user.nickname, text(R.id.tv_name));
        assertEquals(String.valueOf(user.coin), text(R.id.tv_gold_count));
        assertEquals(String.valueOf(user.sprite), text(R.id.tv_jinghua));
        ViewGroup mail = (ViewGroup) home.findViewById(R.id.iv_mail).getParent();
        // The shield count badge is taken as the second child of the mail icon's parent.
        TextView badge = (TextView) mail.getChildAt(1);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(String.valueOf(user.shield), badge.getText().toString());
    }

    /** The screen draws its frames for a while: a smooth scroll moves on as they are drawn. */
    private void drawFrames() {
        View screen = home.getWindow().getDecorView();
        // An offscreen bitmap the size of the window, so draw() can run the whole view tree's
        // drawing.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // Twenty rounds of a draw followed by AppRun.runFor(20), giving the smooth scroll frames
        // and time to reach its end.
        for (int i = 0; i < 20; i++) {
            screen.draw(canvas);
            AppRun.runFor(20);
        }
    }

    @Test
    public void arrowsPageTheSkinStrip() {
        HorizontalScrollView strip = home.findViewById(R.id.hsv_skin);
        home.findViewById(R.id.iv_right).performClick();
        drawFrames();
        // One arrow click scrolls by exactly the strip's own width.
        assertEquals(strip.getWidth(), strip.getScrollX());
        home.findViewById(R.id.iv_left).performClick();
        drawFrames();
        assertEquals(0, strip.getScrollX());
    }

    @Test
    public void choosingAnOwnedSkinPutsItInUse() {
        // Marks the sixth configured skin as in use first, so the test shows the check mark moving
        // from cell 5 to cell 0.
        AppConfig.getInstance().getSkins().get(5).setSkinUsed(true);
        cell(0).performClick();
        AppRun.runFor(100);
        // Cell 0 holds skin id 1, the one skin the user owns.
        assertEquals(1, SkinConfig.getInUserSkinId());
        assertEquals(View.VISIBLE, cell(0).findViewById(R.id.used_check).getVisibility());
        assertEquals(View.INVISIBLE, cell(5).findViewById(R.id.used_check).getVisibility());
        // An owned skin is applied without any purchase dialog.
        assertNull(shown(GiftPackView.class));
    }

    @Test
    public void buyingASkinWithCoinsSettlesItWithTheServer() {
        cell(1).performClick();
        GiftPackView gift = shown(GiftPackView.class);
        // Cell 1 holds skin id 2 at 700 coins, so the user's 1000 coins become 300 once the
        // purchase settles.
        assertEquals("花费700", ((TextView) gift.findViewById(R.id.costtext)).getText().toString());
        gift.findViewById(R.id.costlayout).performClick();
        AppRun.runUntil(() -> text(R.id.tv_gold_count).equals("300"));
        assertEquals(300, user.coin);
        assertTrue(user.skin.contains(2));
        assertEquals(View.VISIBLE, cell(1).findViewById(R.id.owned_label).getVisibility());
        assertEquals("恭喜你购买成功！", AppRun.toastText());
    }

    @Test
    public void aSkinDearerThanTheCoinsOpensTheShop() {
        // Cell 17 costs more than the 1000 coins, so the cost button opens ShopView instead of
        // buying; coins and the single owned skin stay as they were.
        cell(17).performClick();
        shown(GiftPackView.class).findViewById(R.id.costlayout).performClick();
        AppRun.runFor(300);
        assertNotNull(shown(ShopView.class));
        assertEquals("购买失败！", AppRun.toastText());
        assertEquals(1000, user.coin);
        assertEquals(1, user.skin.size());
    }

    @Test
    public void aPurchaseTheServerRefusesAddsNoSkin() {
        // Lowered on the server record after launch, so the refusal comes from the server's
        // settle.
        user.coin = 100;
        cell(1).performClick();
        shown(GiftPackView.class).findViewById(R.id.costlayout).performClick();
        AppRun.runUntil(() -> "购买失败！".equals(AppRun.toastText()));
        assertEquals(View.INVISIBLE, cell(1).findViewById(R.id.owned_label).getVisibility());
        assertEquals(Arrays.asList(1), SkinManager.getInstance().ownedSkinIds);
        assertEquals(100, user.coin);
        assertEquals(Arrays.asList(1), user.skin);
    }

    private void startAndExpectGame(int control, int mode, int spritesLeft) {
        home.findViewById(control).performClick();
        Intent[] next = new Intent[1];
        // Same pattern as in the other tests: the polled intent is kept, since each
        // getNextStartedActivity call consumes one.
        AppRun.runUntil(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(GameActivity.class.getName(), next[0].getComponent().getClassName());
        // The mode set by the control that was clicked: 2 for iv_startgame and 1 for ll_two in
        // this test.
        assertEquals(mode, GameSettings.getGameType());
        assertEquals(spritesLeft, user.sprite);
        // The sprite count on screen catches up after the server has spent one.
        AppRun.runUntil(() -> text(R.id.tv_jinghua).equals(String.valueOf(spritesLeft)));
    }

    @Test
    public void eachModeSpendsASpriteUntilNoneAreLeftThenThePurchaseIsOffered() {
        // Two sprites cover the two starts; the third tap finds zero and gets the sprite offer for
        // 1500 coins instead of a game.
        user.sprite = 2;
        startAndExpectGame(R.id.iv_startgame, 2, 1);
        startAndExpectGame(R.id.ll_two, 1, 0);
        home.findViewById(R.id.iv_startgame).performClick();
        AppRun.runFor(300);
        assertNull(shadowOf(home).getNextStartedActivity());
        GiftPackView offer = shown(GiftPackView.class);
        assertEquals("花费1500", ((TextView) offer.findViewById(R.id.costtext)).getText().toString());
        assertEquals(0, user.sprite);
    }

    @Test
    public void aSpriteTheServerRefusesStartsNoGame() {
        // Zero only on the server, so the app still asks to start and the server refuses.
        user.sprite = 0;
        home.findViewById(R.id.ll_two).performClick();
        AppRun.runUntil(() -> "体力值不足".equals(AppRun.toastText()));
        assertNull(shadowOf(home).getNextStartedActivity());
        // the "connecting" loading dialog closes again (it stays up a second at least)
        LoadingDialog loading = (LoadingDialog) ShadowDialog.getLatestDialog();
        AppRun.runUntil(() -> !loading.isShowing());
    }
}
