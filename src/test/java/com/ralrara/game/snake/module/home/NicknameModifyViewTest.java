/*
 * Tests the nickname screen that an authorization broadcast opens for an account whose nickname is
 * not set. setUp registers user 30001 on the server with loginType 3 and a linked union id,
 * launches home, sends the wx_auth_success broadcast with a token, and waits for nickname_input to
 * appear. Blank and banned names are turned down by the app with their message and never reach
 * user/nickname, while a name that is too long is sent and refused by the server. A good name is
 * saved on the server record and the user info view replaces the input.
 */
package com.ralrara.game.snake.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrara.game.snake.AppRun;
import com.ralrara.game.snake.R;
import com.ralrara.game.snake.activity.HomeActivity;
import com.ralrara.game.snake.server.GameServerStandIn;
import com.ralrara.game.snake.server.GameServerStandIn.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The nickname screen, which a WeChat login of an account with no nickname yet opens. */
@RunWith(RobolectricTestRunner.class)
public class NicknameModifyViewTest {

    private GameServerStandIn server;
    private HomeActivity home;
    private User user;

    @Before
    public void setUp() {
        server = AppRun.startServer();
        user = new User();
        user.uid = "30001";
        user.wechat_uid = "wx_union_c1";
        user.loginType = 3;
        server.users.put(user.uid, user);
        home = AppRun.launchToHome();
        // WeChat's answer to the authorization, as WXShareCallback hands it on
        home.sendBroadcast(new Intent("wx_auth_success").putExtra("access_token", "c1").setPackage(home.getPackageName()));
        // The nickname screen exists only once the broadcast has been handled, so the wait ends
        // when its input view is found.
        AppRun.runUntil(() -> home.findViewById(R.id.nickname_input) != null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String message() {
        return ((TextView) home.findViewById(R.id.message_text)).getText().toString();
    }

    private void submit(String name) {
        ((EditText) home.findViewById(R.id.nickname_input)).setText(name);
        // Each call replaces the input's text and submits it at once.
        home.findViewById(R.id.submit_button).performClick();
    }

    @Test
    public void goodNameIsSavedAndTheUserInfoShows() {
        submit("小青蛇");
        AppRun.runUntil(() -> home.findViewById(R.id.user_info_login) != null);
        assertEquals("小青蛇", user.nickname);
        assertEquals(View.VISIBLE, home.findViewById(R.id.user_info_login).getVisibility());
        assertEquals("小青蛇", ((TextView) home.findViewById(R.id.user_info_nickname_display)).getText().toString());
    }

    @Test
    public void emptyBannedAndRefusedNamesStayWithTheirMessage() {
        submit("  ");
        assertEquals("昵称不能为空", message());
        submit("admin小蛇");
        assertEquals("昵称中有敏感词，请重新设置", message());
        ((EditText) home.findViewById(R.id.nickname_input)).append("1");
        // Any edit to the input clears the message shown.
        assertEquals("", message());
        AppRun.runFor(300);
        // The wait gives a request time to arrive; none came, so both names were rejected inside
        // the app.
        assertFalse(server.requests.contains("user/nickname"));

        // the server's own refusal (over 12 characters) shows in the message, and the loading closes
        submit("一二三四五六七八九十十一十二");
        // The name is 14 characters (10 single ones plus two pairs), over 12, so it passes the
        // app's checks and the server refuses it with this message.
        AppRun.runUntil(() -> "昵称需为1到12个字".equals(message()));
        assertNotNull(home.findViewById(R.id.nickname_input));
        AppRun.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", user.nickname);
    }
}
