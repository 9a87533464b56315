/*
 * Tests the skin page against a server started for each test. Setup marks the novice pack and
 * today's gift as taken, launches HomeActivity and puts a new SkinView into the home container. It
 * then waits until the page has loaded the user's skins. Each test clicks grid cells, dialog
 * buttons or panel controls. It checks the page, the server's user record, SkinConfig and toasts.
 * In these tests the cell at position p holds skin id p+1: cell 0 is skin 1, cell 1 is skin 2.
 */
package com.ralrara.game.snake.module.home.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ralrara.game.snake.AppRun;
import com.ralrara.game.snake.R;
import com.ralrara.game.snake.activity.HomeActivity;
import com.ralrara.game.snake.base.HomeContainerView;
import com.ralrara.game.snake.helper.config.AppConfig;
import com.ralrara.game.snake.helper.config.SkinConfig;
import com.ralrara.game.snake.helper.prefs.GameInfoPrefs;
import com.ralrara.game.snake.helper.prefs.DailyGiftDay;
import com.ralrara.game.snake.module.home.HomeView;
import com.ralrara.game.snake.module.home.share.ShareGainCoinView;
import com.ralrara.game.snake.module.login.LoginStorage;
import com.ralrara.game.snake.server.GameServerStandIn;
import com.ralrara.game.snake.ui.ShareView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The skin page and its share-for-coins panel: no control opens the page, so it
 * is shown in the home screen's container of a launched HomeActivity, as the program shows a page.
 */
@RunWith(RobolectricTestRunner.class)
public class SkinViewTest {

    /**
     * Started in openThePage and stopped in stop, so each test gets its own users and its own
     * request log.
     */
    private GameServerStandIn server;
    private HomeActivity home;
    private GameServerStandIn.User user;
    private HomeContainerView container;
    private SkinView page;

    @Before
    public void openThePage() {
        // a player who took the novice pack and today's free sprites: the launch offers neither
        GameInfoPrefs.setNoviciateGift(true);
        // Today's date in yyyyMMdd form; Locale.US keeps the digits ASCII whatever the default
        // locale is.
        DailyGiftDay.saveLastGiftDay(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
        server = AppRun.startServer();
        home = AppRun.launchToHome();
        // The server's record for the uid the launch stored, so coins and skins can be checked as
        // the server holds them.
        user = server.users.get(LoginStorage.loadUid());
        container = home.findViewById(R.id.activity_home_container);
        page = new SkinView(home);
        container.showView(page);
        // The wait ends only once the second "user/skins" request is logged and SkinManager's
        // owned ids equal the server's list, so no test clicks a half-loaded page.
        AppRun.runUntil(() -> server.requests.stream().filter("user/skins"::equals).count() == 2
                && SkinManager.getInstance().ownedSkinIds.equals(user.skin));
        AppRun.runFor(100);
    }

    @After
    public void stop() {
        server.stop();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * getChildAt counts the grid's visible children, so this matches the adapter position only
     * while the grid is unscrolled.
     */
    private View cell(int position) {
        return ((GridView) page.findViewById(R.id.skin_grid)).getChildAt(position);
    }

    /**
     * Robolectric's most recently created dialog; asserting it is showing makes a test fail here
     * if that dialog was already dismissed.
     */
    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static <T extends View> T shown(Class<T> type) {
        return AppRun.find(dialog().getWindow().getDecorView(), type);
    }

    @Test
    public void choosingAnOwnedSkinPutsItInUseAndBackLeadsHome() {
        // Marks the skin at index 5 as in use, so the test can see its tick move to the chosen
        // cell.
        AppConfig.getInstance().getSkins().get(5).setSkinUsed(true);
        assertEquals(String.valueOf(user.coin), text(page, R.id.coin_text));
        cell(0).performClick();
        AppRun.runFor(100);
        assertEquals(1, SkinConfig.getInUserSkinId());
        assertEquals(View.VISIBLE, cell(0).findViewById(R.id.used_check).getVisibility());
        assertEquals(View.INVISIBLE, cell(5).findViewById(R.id.used_check).getVisibility());

        page.findViewById(R.id.skins_page_back).performClick();
        assertTrue(container.getChildAt(0) instanceof HomeView);
    }

    @Test
    public void buyingSpendsCoinsUntilTheyAreShortThenFreeCoinsAreOffered() {
        cell(1).performClick();
        assertEquals("花费700枚金币购买？", text(dialog().getWindow().getDecorView(), R.id.dialogAlert_message));
        dialog().findViewById(R.id.dialogAlert_confirm).performClick();
        // Spending 700 and ending with 300 shows the user started with 1000 coins.
        AppRun.runUntil(() -> text(page, R.id.coin_text).equals("300"));
        assertEquals(300, user.coin);
        assertTrue(user.skin.contains(2));
        assertEquals(2, SkinConfig.getInUserSkinId());
        assertEquals(View.VISIBLE, cell(1).findViewById(R.id.owned_label).getVisibility());
        assertEquals("恭喜你购买成功", AppRun.toastText());

        // With 300 coins left, cell 2 (skin 3) gets the short-of-coins dialog offering free coins
        // instead of a price.
        cell(2).performClick();
        assertEquals("金币不足，立即获取\r\n免费金币？", text(dialog().getWindow().getDecorView(), R.id.dialogAlert_message));
        dialog().findViewById(R.id.dialogAlert_confirm).performClick();
        assertNotNull(shown(ShareGainCoinView.class));
        // Confirming only opens the share panel: no coins are taken and skin 3 is not granted.
        assertEquals(300, user.coin);
        assertFalse(user.skin.contains(3));
    }

    @Test
    public void theSharePanelShowsTheServersShareInfoAndSharingStopsWithoutThePlugin() {
        page.findViewById(R.id.freeskins_button).performClick();
        ShareGainCoinView panel = shown(ShareGainCoinView.class);
        // The link the panel should show, for example base URL + "share/S20001" for uid 20001.
        String link = server.getBaseUrl() + "share/S" + user.uid;
        AppRun.runUntil(() -> text(panel, R.id.share_link).equals(link));
        assertEquals("0", text(panel, R.id.today_reward_count));
        assertEquals("0", text(panel, R.id.total_reward_count));

        panel.findViewById(R.id.share_button).performClick();
        Dialog options = dialog();
        assertNotNull(shown(ShareView.class));
        // The first share target ends in the network-error toast and closes the options dialog.
        options.findViewById(R.id.first_share).performClick();
        AppRun.runFor(100);
        assertEquals("网络异常，请稍候再试", AppRun.toastText());
        assertFalse(options.isShowing());

        // By now the latest dialog is the closed options dialog, so the panel's own dialog is
        // found among all shown dialogs by the panel instance it holds; get() throws if none holds
        // it.
        Dialog panelDialog = ShadowDialog.getShownDialogs().stream()
                .filter(d -> AppRun.find(d.getWindow().getDecorView(), ShareGainCoinView.class) == panel)
                .findFirst().get();
        panel.findViewById(R.id.close_button).performClick();
        assertFalse(panelDialog.isShowing());
    }
}
