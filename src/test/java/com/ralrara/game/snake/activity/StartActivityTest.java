/*
 * Robolectric tests of StartActivity's start sequence against a local server, each beginning with
 * no stored uid. The first test launches twice. The first launch logs in as a visitor and shows
 * the profile. The second reuses the stored uid, reloads the profile and keeps the SDK's token out
 * of the log. Another test gives every request a 404 answer, which leaves the retry panel up, and
 * quit closes the activity without starting another. The last test stores a session the server
 * refuses and expects a new visitor login before home opens.
 */
package com.ralrara.game.snake.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.flamingo.sdk.access.GPApiFactory;
import com.ralrara.game.snake.AppRun;
import com.ralrara.game.snake.R;
import com.ralrara.game.snake.module.login.LoginStorage;
import com.ralrara.game.snake.module.login.UserInfo;
import com.ralrara.game.snake.module.net.ApiUrls;
import com.ralrara.game.snake.server.GameServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The start (splash, loading, home; the retry panel) and a refused session on the splash. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private GameServerStandIn server;

    @Before
    public void setUp() {
        server = AppRun.startServer();
        LoginStorage.saveUserInfo(new UserInfo()); // a fresh install: no stored uid
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void firstRunLogsInAsVisitorAndLaterLaunchReloadsTheProfile() {
        HomeActivity home = AppRun.launchToHome();

        assertEquals(1, server.users.size());
        GameServerStandIn.User user = server.users.values().iterator().next();
        // containsAll checks only that both requests were made, not their order.
        assertTrue(server.requests.containsAll(java.util.Arrays.asList("config/android", "login/visitor")));
        assertEquals("登录成功", AppRun.toastText()); // the channel SDK's init and login
        assertEquals(user.nickname, text(home.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("1000", text(home.getWindow().getDecorView(), R.id.tv_gold_count));
        assertEquals("5", text(home.getWindow().getDecorView(), R.id.tv_jinghua));

        // The coin change and the cleared request list mean the second launch's checks see only
        // its own requests and the freshly loaded balance.
        user.coin = 700;
        server.requests.clear();
        // The token is read before the relaunch, and every log line is then checked not to contain
        // it.
        String token = GPApiFactory.getGPApi().getLoginToken();
        HomeActivity again = AppRun.launchToHome();

        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains(token)); // the SDK's session token stays out of the log
        }
        assertTrue(server.requests.contains("user/info"));
        // The uid stored by the first launch is reused, so no visitor login is made and the server
        // still has one user.
        assertFalse(server.requests.contains("login/visitor"));
        assertEquals(1, server.users.size());
        assertEquals("700", text(again.getWindow().getDecorView(), R.id.tv_gold_count));
    }

    @Test
    public void failedLoadShowsTheRetryPanelAndQuitEndsIt() {
        // Every path gets the "gone/" prefix, so the request log records each path with that
        // prefix.
        ApiUrls.setServer(server.getBaseUrl() + "gone/"); // every request answers 404
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();

        AppRun.runUntil(() -> start.findViewById(R.id.retry_layout) != null
                && start.findViewById(R.id.retry_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, start.findViewById(R.id.connect_layout).getVisibility());
        // No visitor login was requested, so the failure stopped the sequence before login.
        assertFalse(server.requests.contains("gone/login/visitor"));

        start.findViewById(R.id.quit_button).performClick();
        assertTrue(start.isFinishing());
        // A null next activity means quitting did not go on to any other screen.
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void refusedStoredSessionLogsInAgainAsVisitorAndGoesHome() {
        UserInfo stale = new UserInfo();
        stale.uid = "999";
        stale.sid = "expired";
        LoginStorage.saveUserInfo(stale); // the server knows no such session: 401

        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        AppRun.startNext(start, HomeActivity.class);

        // Removing this request leaves the first three entries in a fixed order. If the request is
        // not in the list, remove just returns false.
        server.requests.remove("config/ban_words"); // asked for once per process, beside the loading
        // The refused user/info call comes before login/visitor, so the fallback login follows the
        // 401.
        assertEquals(java.util.Arrays.asList("config/android", "user/info", "login/visitor"),
                server.requests.subList(0, 3));
        GameServerStandIn.User user = server.users.get(LoginStorage.loadUid());
        assertEquals(user.sid, LoginStorage.loadSid());
        // Lets StartActivity finish after it hands off to home.
        AppRun.runFor(300);
        assertTrue(start.isFinishing());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
