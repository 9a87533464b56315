package com.ralrara.game.snake.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.ralrara.game.snake.AppRun;
import com.ralrara.game.snake.R;
import com.ralrara.game.snake.helper.dialog.DialogUtils;
import com.ralrara.game.snake.module.login.LoginStorage;
import com.ralrara.game.snake.module.net.ApiUrls;
import com.ralrara.game.snake.module.plugin.PluginManager;
import com.ralrara.game.snake.module.plugin.share.sina.SinaShareActivity;
import com.ralrara.game.snake.server.GameServerStandIn;
import com.ralrara.game.snake.server.GameServerStandIn.User;
import com.ralrara.game.snake.ui.ShareView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** QQ and WeChat login from the visitor panel, and the share options with no share plugin. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityLoginTest {

    /**
     * Every path that lacks the share plugin is checked against this exact toast text by equality,
     * so the app and the test must use the same wording.
     */
    private static final String NO_PLUGIN = "网络异常，请稍候再试";

    private GameServerStandIn server;
    private HomeActivity home;

    @Before
    public void setUp() throws ReflectiveOperationException {
        server = AppRun.startServer();
        // as in a new process: the plugin manager keeps the server address it was made with
        java.lang.reflect.Field instance = PluginManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Nulling the static field means the next use builds a fresh manager, so it takes this
        // test's server address rather than one from an earlier test.
        instance.set(null, null);
        // The reset has to come before the launch, because the home is built during the launch.
        home = AppRun.launchToHome();
        // The visitor buttons used by the tests sit on the panel this click opens.
        home.findViewById(R.id.hiv_icon).performClick();
    }

    @After
    public void tearDown() {
        // Each test starts its own server in setUp, so the users and the request log never carry
        // over between tests.
        server.stop();
    }

    /** The stand-in's account that the app is logged in as, which the home shows when the user goes back. */
    private User loggedIn() {
        User user = server.users.get(LoginStorage.loadUid());
        // The stored sid must match the server's current one; an older sid would mean the app kept
        // a session the server no longer holds.
        assertEquals(user.sid, LoginStorage.loadSid());
        home.findViewById(R.id.info_avatar).performClick();
        assertEquals(user.nickname, ((TextView) home.findViewById(R.id.tv_name)).getText().toString());
        return user;
    }

    @Test
    public void qqLoginFromTheVisitorPanel() {
        home.findViewById(R.id.visitor_info_left_button).performClick();
        // a first QQ login: the new account has no name yet, so the nickname screen comes first
        AppRun.runUntil(() -> home.findViewById(R.id.nickname_input) != null);
        ((EditText) home.findViewById(R.id.nickname_input)).setText("小青蛇");
        home.findViewById(R.id.submit_button).performClick();
        AppRun.runUntil(() -> home.findViewById(R.id.user_info_login) != null);
        assertEquals(View.VISIBLE, home.findViewById(R.id.user_info_login).getVisibility());
        // The check is for INVISIBLE exactly, so a GONE visitor panel would fail it.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.user_info_visitor).getVisibility());
        assertTrue(LoginStorage.isQq());
        User qq = loggedIn();
        assertFalse(qq.qq_uid.isEmpty());
        assertEquals("小青蛇", qq.nickname);

        // the session ends: logging in again is through QQ, as the same account, with its own skins
        synchronized (server) {
            qq.skin.add(4);
            // The request made by the rank click carries the old sid and is refused, which brings
            // up the log-in-again dialog.
            qq.sid = "ended";
        }
        home.findViewById(R.id.iv_rank).performClick();
        AppRun.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialogAlert_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogAlert_confirm).performClick();
        // Logging in again writes a new sid onto this same User object, so a match here means the
        // same account came back.
        AppRun.runUntil(() -> qq.sid.equals(LoginStorage.loadSid()));
        assertTrue(LoginStorage.isQq());
        home.onBackPressed();
        // This gives the home time to rebuild the skin grid from the reloaded account.
        AppRun.runFor(300);
        // getChildAt is zero-based, so child 3 is the fourth cell, which is the skin 4 added
        // above.
        View skin4 = ((GridView) home.findViewById(R.id.gdv_skin_list)).getChildAt(3);
        assertEquals(View.VISIBLE, skin4.findViewById(R.id.owned_label).getVisibility());
    }

    @Test
    public void wechatLoginAndShareOptionsStopWithoutTheSharePlugin() {
        // Only requests made after the click are searched, so a plugin request from the launch
        // does not count.
        int before = server.requests.size();
        home.findViewById(R.id.visitor_info_right_button).performClick();
        AppRun.runUntil(() -> NO_PLUGIN.equals(AppRun.toastText()));
        // the missing plugin is asked for again
        AppRun.runUntil(() -> server.requests.subList(before, server.requests.size()).contains("plugin/wpshare.jar"));
        assertTrue(LoginStorage.isVisitor());

        // the share options, as the share-for-coins panel shows them: WeChat and QQ stop at the toast
        ShareView share = new ShareView(home, 0);
        DialogUtils.showDialogView(home, share, 2);
        for (int option : new int[] {R.id.first_share, R.id.second_share, R.id.third_share, R.id.fourth_share}) {
            // Clearing the toast makes each option prove its own toast rather than match the
            // previous one.
            ShadowToast.reset();
            share.findViewById(option).performClick();
            AppRun.runUntil(() -> NO_PLUGIN.equals(AppRun.toastText()));
        }
        // After the four options, no dialog is still showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Weibo opens its share page, which stops there and closes
        ShadowToast.reset();
        share.findViewById(R.id.fifth_share).performClick();
        // This takes the activity that the Weibo click started.
        SinaShareActivity weibo = AppRun.startNext(home, SinaShareActivity.class);
        AppRun.runUntil(() -> NO_PLUGIN.equals(AppRun.toastText()));
        assertTrue(weibo.isFinishing());
    }

    @Test
    public void wechatAuthorizationLogsInOrShowsItsFailure() {
        // The server turns token "c1" into union id "wx_union_c1", which is checked at the end.
        Intent auth = new Intent("wx_auth_success").putExtra("access_token", "c1").setPackage(home.getPackageName());
        // the code-to-token exchange fails: its message, and the loading closes
        ApiUrls.WECHAT_TOKEN_URL = server.getBaseUrl() + "unknown";
        home.sendBroadcast(auth);
        AppRun.runUntil(() -> "请求失败".equals(AppRun.toastText()));
        AppRun.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(LoginStorage.isVisitor());

        // The second broadcast succeeds only if setServer also points the token URL back at the
        // server.
        ApiUrls.setServer(server.getBaseUrl());
        home.sendBroadcast(auth);
        // This waits for the stored login type to become 3.
        AppRun.runUntil(() -> LoginStorage.loadLoginType() == 3);
        AppRun.runUntil(() -> home.findViewById(R.id.nickname_input) != null); // a new account: no name yet
        assertEquals("wx_union_c1", server.users.get(LoginStorage.loadUid()).wechat_uid);
    }
}
