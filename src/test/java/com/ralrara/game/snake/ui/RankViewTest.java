/*
 * Tests the rules pager and the ranking screen against a server started for each test instance.
 * Tests add players and scores to the server while holding its lock. They open the ranking from
 * home and read the rows back through the list adapter as "nickname score". The tab checks show
 * which score each tab lists. The caching test closes and reopens the page, then clears
 * RankDataManager's instance and points requests at a path the server does not serve, to show that
 * rows come from the cache first and stay when the request fails.
 */
package com.ralrara.game.snake.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrara.game.snake.AppRun;
import com.ralrara.game.snake.R;
import com.ralrara.game.snake.activity.HomeActivity;
import com.ralrara.game.snake.module.home.HomeView;
import com.ralrara.game.snake.module.net.ApiUrls;
import com.ralrara.game.snake.server.GameServerStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules pages and the ranking screen, its tabs and its cached lists. */
@RunWith(RobolectricTestRunner.class)
public class RankViewTest {

    /**
     * JUnit makes a new instance for each test, so each test starts its own server here.
     */
    private final GameServerStandIn server = AppRun.startServer();

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void rulesPageAndCloseBackHome() {
        HomeActivity home = AppRun.launchToHome();
        home.findViewById(R.id.iv_help).performClick();
        ViewPager pager = (ViewPager) home.findViewById(R.id.image_pager);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        assertEquals(1, pager.getCurrentItem());
        // The pages' images in pager order, the first rule banner before the second.
        assertEquals(Arrays.asList(R.drawable.rule_banner_first, R.drawable.rule_banner_second), pageImages(pager));

        home.findViewById(R.id.cancel_btn).performClick();
        assertTrue(page(home) instanceof HomeView);
    }

    @Test
    public void tabsSwitchBetweenTheServersTopLists() {
        HomeActivity home = AppRun.launchToHome();
        // The server's users and scores are filled while holding its monitor.
        synchronized (server) {
            GameServerStandIn.User a = player("甲");
            GameServerStandIn.User b = player("乙");
            score(a, 1, 5, 100);
            score(b, 1, 9, 50);
            score(a, 2, 2, 300);
            score(b, 2, 1, 400);
        }
        home.findViewById(R.id.iv_rank).performClick();
        // The screen opens on mode 2 lengths (乙 400, 甲 300). daily_tab shows mode 2 kills,
        // week_tab_container shows mode 1 kills, all_tab shows mode 1 lengths, and
        // daily_tab_container goes back to mode 2 lengths.
        AppRun.runUntil(() -> rows(home).equals(Arrays.asList("乙 400", "甲 300")));
        home.findViewById(R.id.daily_tab).performClick();
        assertEquals(Arrays.asList("甲 2", "乙 1"), rows(home));
        home.findViewById(R.id.week_tab_container).performClick();
        assertEquals(Arrays.asList("乙 9", "甲 5"), rows(home));
        home.findViewById(R.id.all_tab).performClick();
        assertEquals(Arrays.asList("甲 100", "乙 50"), rows(home));
        home.findViewById(R.id.daily_tab_container).performClick();
        assertEquals(Arrays.asList("乙 400", "甲 300"), rows(home));

        home.findViewById(R.id.back_button).performClick();
        assertTrue(page(home) instanceof HomeView);
    }

    @Test
    public void listsAreCachedAndShownBeforeTheRequestAnswers() {
        HomeActivity home = AppRun.launchToHome();
        GameServerStandIn.User a;
        synchronized (server) {
            a = player("甲");
            score(a, 2, 3, 300);
        }
        home.findViewById(R.id.iv_rank).performClick();
        AppRun.runUntil(() -> rows(home).equals(Arrays.asList("甲 300")));
        // the back key goes home, as the page's back control does
        home.onBackPressed();
        assertTrue(page(home) instanceof HomeView);

        synchronized (server) {
            score(a, 2, 3, 500);
        }
        home.findViewById(R.id.iv_rank).performClick();
        // On reopening, the cached 300 shows at once; the new 500 replaces it only after the
        // request answers.
        assertEquals(Arrays.asList("甲 300"), rows(home));
        AppRun.runUntil(() -> rows(home).equals(Arrays.asList("甲 500")));
        home.findViewById(R.id.back_button).performClick();

        // a new start of the program reads the lists from its cache file, and keeps them when the
        // request fails
        ReflectionHelpers.setStaticField(RankDataManager.class, "instance", null);
        ApiUrls.setServer(server.getBaseUrl() + "gone/");
        home.findViewById(R.id.iv_rank).performClick();
        assertEquals(Arrays.asList("甲 500"), rows(home));
        AppRun.runUntil(() -> server.requests.contains("gone/rank/top"));
        AppRun.runFor(300);
        // The failed request to "gone/rank/top" leaves the cached rows in place.
        assertEquals(Arrays.asList("甲 500"), rows(home));
    }

    private GameServerStandIn.User player(String nickname) {
        GameServerStandIn.User user = new GameServerStandIn.User();
        // For example, nickname "甲" gives uid "u甲".
        user.uid = "u" + nickname;
        user.nickname = nickname;
        server.users.put(user.uid, user);
        return user;
    }

    /**
     * Adds one score row for the user in the given mode with its kill count and length.
     */
    private void score(GameServerStandIn.User user, int mode, int kill, int length) {
        GameServerStandIn.Score score = new GameServerStandIn.Score();
        score.uid = user.uid;
        score.mode = mode;
        score.kill = kill;
        score.length = length;
        server.scores.add(score);
    }

    /** The page the home activity shows. */
    private static View page(HomeActivity home) {
        return ((ViewGroup) home.findViewById(R.id.activity_home_container)).getChildAt(0);
    }

    /** The images of the pages the pager holds, in order. */
    private static List<Integer> pageImages(ViewPager pager) {
        List<Integer> images = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Robolectric records the resource id each ImageView's drawable was made from.
            images.add(shadowOf(((ImageView) pager.getChildAt(i)).getDrawable()).getCreatedFromResId());
        }
        return images;
    }

    /** The ranking rows as shown: nickname and score. */
    private static List<String> rows(HomeActivity home) {
        ListView list = (ListView) home.findViewById(R.id.rank_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Builds each row from the adapter with no view to reuse, so rows beyond the screen
            // are read too.
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.score_item_nickname_tv)).getText() + " "
                    + ((TextView) row.findViewById(R.id.score_item_score_tv)).getText());
        }
        return rows;
    }
}
