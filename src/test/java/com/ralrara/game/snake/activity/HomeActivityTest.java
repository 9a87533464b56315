/*
 * Robolectric tests that drive HomeActivity against a local game server, which each test starts
 * and stops. setUp clears the stored login so the launch signs in as a new visitor, then keeps
 * that account's server record. A test ends the session by changing the sid on that record, and
 * kickedDialog then makes the next home request fail. The session tests press one button of the
 * dialog that follows and check LoginStorage and the views. waitForDialog pumps the looper until a
 * different dialog is the latest and is showing.
 */
package com.ralrara.game.snake.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.ralrara.game.snake.AppRun;
import com.ralrara.game.snake.R;
import com.ralrara.game.snake.module.login.LoginStorage;
import com.ralrara.game.snake.module.login.UserInfo;
import com.ralrara.game.snake.server.GameServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** At home: a lost session (log in again or quit), and leaving the game from home. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private GameServerStandIn server;
    private HomeActivity home;
    private GameServerStandIn.User user;

    @Before
    public void setUp() {
        server = AppRun.startServer();
        // An empty UserInfo leaves no stored uid, so the launch makes a new visitor account
        // instead of reusing one from an earlier test.
        LoginStorage.saveUserInfo(new UserInfo()); // a fresh install
        home = AppRun.launchToHome();
        // This is the server's own record, looked up by the uid the login stored, so changes to it
        // change what the server accepts.
        user = server.users.get(LoginStorage.loadUid());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void lostSessionAtHomeAsksAndLogsInAgain() {
        Dialog dialog = kickedDialog();
        assertEquals("重新登录", text(dialog, R.id.dialogAlert_confirm));

        dialog.findViewById(R.id.dialogAlert_confirm).performClick();
        // The stored sid equals the record's sid only once the new login has finished for this
        // same account.
        AppRun.runUntil(() -> user.sid.equals(LoginStorage.loadSid()));
        // Gives the home time to swap its views back before the ranking view is checked for.
        AppRun.runFor(300);
        assertFalse(home.isFinishing());
        assertNull(home.findViewById(R.id.rank_list)); // the home view is back in place of the ranking
        assertNotNull(home.findViewById(R.id.tv_name));
    }

    @Test
    public void lostSessionAtHomeQuitEndsTheGame() {
        Dialog dialog = kickedDialog();
        assertEquals("退出游戏", text(dialog, R.id.dialogAlert_cancel));

        dialog.findViewById(R.id.dialogAlert_cancel).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void backAtHomeAsksThroughTheGameAndConfirmingLeaves() {
        home.onBackPressed(); // the channel SDK's exit answers 6: its dialog is not available
        Dialog dialog = waitForDialog();
        assertEquals("是否退出游戏？", text(dialog, R.id.topText));
        // The middle button only closes the dialog; the activity keeps running.
        dialog.findViewById(R.id.middleButton).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        Dialog again = waitForDialog();
        // A second back press builds a new dialog rather than showing the closed one again.
        assertNotEquals(dialog, again);
        again.findViewById(R.id.topButton).performClick();
        assertTrue(home.isFinishing());
    }

    /** The server ends the session; the next request from home (the ranking) is refused with 401. */
    private Dialog kickedDialog() {
        // The app still holds the old sid, so the server now refuses it.
        user.sid = "ended";
        home.findViewById(R.id.iv_rank).performClick();
        Dialog dialog = waitForDialog();
        assertEquals("登录已失效，请重新登录", text(dialog, R.id.dialogAlert_message));
        assertTrue(server.requests.contains("rank/top"));
        return dialog;
    }

    private static Dialog waitForDialog() {
        // Keeps the dialog that is latest now, so one already on screen cannot end the wait at
        // once.
        Dialog before = ShadowDialog.getLatestDialog();
        AppRun.runUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
