/*
 * Sends real requests through ApiClient and GameApi to a server started for each test. Each
 * handler's outcome is collected in an Answer as "success" or "error " plus the reason. One test
 * logs in as a visitor first. It checks that a refusal's message reaches onError, and that an
 * ended session broadcasts sid_error without calling the callback. The other test checks the
 * reasons given for an unknown path, a body that is not JSON, and no active network.
 */
package com.ralrara.game.snake.module.net.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.ralrara.game.snake.AppRun;
import com.ralrara.game.snake.module.login.LoginCallback;
import com.ralrara.game.snake.module.login.LoginStorage;
import com.ralrara.game.snake.module.login.UserInfo;
import com.ralrara.game.snake.module.net.ApiClient;
import com.ralrara.game.snake.module.net.GameApi;
import com.ralrara.game.snake.module.net.request.LoginApi;
import com.ralrara.game.snake.server.GameServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The error paths that every response handler shares, through real requests to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BaseHandlerTest {

    private GameServerStandIn server;
    private Application app;

    @Before
    public void setUp() {
        server = AppRun.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anotherCodeHandsItsMessageOnAndCode401OnlySendsSidError() {
        LoginStorage.saveUserInfo(new UserInfo());
        boolean[] loggedIn = new boolean[1];
        LoginApi.visitorLogin(new LoginCallback() {
            public void onLoginSuccess(UserInfo userInfo) {
                loggedIn[0] = true;
            }

            public void onLoginFailed(String errMsg) {
            }
        });
        // visitorLogin answers asynchronously; only onLoginSuccess sets the flag.
        AppRun.runUntil(() -> loggedIn[0]);
        GameServerStandIn.User user = server.users.get(LoginStorage.loadUid());

        Answer shortOfSprites = new Answer();
        // Asks for one sprite more than the user holds, so the server refuses with its own
        // message.
        GameApi.consumeSpriteAndShield(0, user.sprite + 1, shortOfSprites);
        assertEquals("error 体力值不足", shortOfSprites.await());

        // Changing the session id on the server makes the client's stored id no longer match.
        user.sid = "ended";
        Answer refused = new Answer();
        GameApi.consumeSpriteAndShield(0, 1, refused);
        AppRun.runUntil(() -> shadowOf(app).getBroadcastIntents().stream()
                .map(Intent::getAction).anyMatch("sid_error"::equals));
        AppRun.runFor(300);
        // The callback never runs: the broadcast is the only outcome.
        assertNull(refused.text);
        // Neither request took sprites, so the user keeps the 5 they started with.
        assertEquals(5, user.sprite);
    }

    @Test
    public void failedRequestsSaySo() {
        Answer notFound = new Answer();
        ApiClient.post(server.getBaseUrl() + "no/such/request", null, new ResultHandler(notFound));
        assertEquals("error 请求失败", notFound.await());

        Answer notJson = new Answer();
        // A PNG body cannot be read as JSON, so the handler reports a data error.
        ApiClient.post(server.getBaseUrl() + "img/head.png", null, new ResultHandler(notJson));
        assertEquals("error 数据异常", notJson.await());

        // With no active network, the handler reports "network not connected" even for the same
        // unknown path.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Answer offline = new Answer();
        ApiClient.post(server.getBaseUrl() + "no/such/request", null, new ResultHandler(offline));
        assertEquals("error 网络未连接", offline.await());
    }

    private static class Answer implements ResultCallback {
        String text;

        public void onSuccess() {
            text = "success";
        }

        public void onError(String reason) {
            text = "error " + reason;
        }

        String await() {
            // Runs the app until onSuccess or onError has set text.
            AppRun.runUntil(() -> text != null);
            return text;
        }
    }
}
