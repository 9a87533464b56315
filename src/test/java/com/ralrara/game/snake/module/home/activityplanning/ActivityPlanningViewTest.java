/*
 * Tests the activity dialog opened by iv_activity on the home screen, against a server created
 * with each test instance and stopped after each test. A successful claim adds ACTIVITY_COIN to
 * the server user and the shown balance and swaps the dialog for an alert. A claim the server
 * refuses shows its reason as a toast and changes no coins. Once claimed, reopening shows the
 * button with the off drawable, and clicking it only closes the dialog without a second
 * activity/claim request.
 */
package com.ralrara.game.snake.module.home.activityplanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.ralrara.game.snake.AppRun;
import com.ralrara.game.snake.R;
import com.ralrara.game.snake.activity.HomeActivity;
import com.ralrara.game.snake.server.GameServerStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The activity dialog from its home button, and its reward. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPlanningViewTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own server from this
     * initializer.
     */
    private final GameServerStandIn server = AppRun.startServer();

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void latestActivityIsShownAndItsRewardClaimed() {
        HomeActivity home = AppRun.launchToHome();
        // Read before the claim, so the gain can be checked as exactly ACTIVITY_COIN.
        int coins = user().coin;
        home.findViewById(R.id.iv_activity).performClick();
        AppRun.runUntil(() -> "每日登录送金币".equals(text(AppRun.shown(R.id.titleText))));
        assertEquals("领取", text(AppRun.shown(R.id.actionButton)));

        AppRun.shown(R.id.actionButton).performClick();
        AppRun.runUntil(() -> AppRun.shown(R.id.dialogAlert_message) != null);
        assertEquals("获得" + GameServerStandIn.ACTIVITY_COIN + "金币", text(AppRun.shown(R.id.dialogAlert_message)));
        // The activity dialog is gone once the alert shows.
        assertNull(AppRun.shown(R.id.titleText));
        assertEquals(coins + GameServerStandIn.ACTIVITY_COIN, user().coin);
        AppRun.runUntil(() -> String.valueOf(coins + GameServerStandIn.ACTIVITY_COIN).equals(text(home.findViewById(R.id.tv_gold_count))));
    }

    @Test
    public void aRefusedClaimShowsWhyAndAClaimedRewardIsNotAskedFor() {
        HomeActivity home = AppRun.launchToHome();
        int coins = user().coin;
        home.findViewById(R.id.iv_activity).performClick();
        AppRun.runUntil(() -> "领取".equals(text(AppRun.shown(R.id.actionButton))));
        // Takes the server's monitor, the same lock used below when counting its requests.
        synchronized (server) {
            // Marked claimed only on the server, so the app still offers the button and sends a
            // claim, which the server refuses.
            user().activityReceived = true;
        }
        AppRun.shown(R.id.actionButton).performClick();
        AppRun.runUntil(() -> "已经领取过了".equals(AppRun.toastText()));
        assertEquals(coins, user().coin);

        // opened again, the reward shows as claimed, and its button only closes the dialog
        home.findViewById(R.id.iv_activity).performClick();
        // The claimed state shows through the button's background, which must come from the off
        // drawable.
        AppRun.runUntil(() -> shadowOf(AppRun.shown(R.id.actionButton).getBackground()).getCreatedFromResId()
                == R.drawable.activity_button_off);
        AppRun.shown(R.id.actionButton).performClick();
        AppRun.runFor(300);
        assertNull(AppRun.shown(R.id.titleText));
        synchronized (server) {
            // Only the refused claim reached the server; the click on the claimed button sent
            // none.
            assertEquals(1, Collections.frequency(server.requests, "activity/claim"));
        }
        assertEquals(coins, user().coin);
    }

    private GameServerStandIn.User user() {
        // Takes the first user the server holds as the player these tests check.
        return server.users.values().iterator().next();
    }

    private static String text(View view) {
        // Null when no such view is shown, so runUntil conditions can poll before the dialog
        // exists.
        return view == null ? null : ((TextView) view).getText().toString();
    }
}
