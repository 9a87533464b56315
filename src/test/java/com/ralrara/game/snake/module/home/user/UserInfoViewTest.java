/*
 * Tests the user info page and the avatar dialog against a server started for each test, running
 * with native graphics so bitmaps keep real pixels. Most tests go through loginWithQq, which
 * returns the server's record of the new account. They hand the page entries through submit.
 * Checks compare the page, toasts, LoginStorage, the server's user record and its request log. The
 * avatar tests either add an account for this device before launch or feed the page a generated
 * photo through a picked content URI.
 */
package com.ralrara.game.snake.module.home.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrara.game.snake.AppRun;
import com.ralrara.game.snake.R;
import com.ralrara.game.snake.activity.HomeActivity;
import com.ralrara.game.snake.helper.device.DeviceIdHelper;
import com.ralrara.game.snake.helper.device.StoragePaths;
import com.ralrara.game.snake.module.login.LoginStorage;
import com.ralrara.game.snake.server.GameServerStandIn;
import com.ralrara.game.snake.server.GameServerStandIn.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

/** The user info page (nickname, age, gender) and its avatar dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserInfoViewTest {

    private GameServerStandIn server;
    private HomeActivity home;

    @Before
    public void setUp() {
        // A fresh server per test, so request counts start from the login alone.
        server = AppRun.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Launches, opens the user info from the home head icon, logs in with QQ on its visitor panel and names the account. */
    private User loginWithQq() {
        home = AppRun.launchToHome();
        home.findViewById(R.id.hiv_icon).performClick();
        home.findViewById(R.id.visitor_info_left_button).performClick();
        // The QQ login answers asynchronously, so the test waits until the nickname screen exists
        // before typing.
        AppRun.runUntil(() -> home.findViewById(R.id.nickname_input) != null);
        ((EditText) home.findViewById(R.id.nickname_input)).setText("青蛇");
        home.findViewById(R.id.submit_button).performClick();
        // Done only once the logged-in info view is shown, not merely inflated.
        AppRun.runUntil(() -> home.findViewById(R.id.user_info_login) != null
                && home.findViewById(R.id.user_info_login).getVisibility() == View.VISIBLE);
        // The uid the login stored picks the server's record of the account just made.
        return server.users.get(LoginStorage.loadUid());
    }

    /**
     * Sets the text, then fires the done action on the field, as a keyboard's done key would; the
     * tests rely on that action to hand the entry to the page.
     */
    private void submit(int editText, String text) {
        EditText edit = home.findViewById(editText);
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void editsNicknameAgeAndGender() {
        User user = loginWithQq();
        home.findViewById(R.id.user_info_nickname_modify).performClick();
        // The surrounding spaces are dropped: both the display and the server hold "小青蛇".
        submit(R.id.user_info_nickname, " 小青蛇 ");
        AppRun.runUntil(() -> "小青蛇".equals(text(home.getWindow().getDecorView(), R.id.user_info_nickname_display)));
        submit(R.id.user_info_age, "18");
        AppRun.runUntil(() -> user.age == 18);
        home.findViewById(R.id.user_info_femal_img).performClick();
        // Tapping the female image stores gender 2; the male image stores 1.
        AppRun.runUntil(() -> user.gender == 2);
        assertEquals("小青蛇", user.nickname);
    }

    @Test
    public void nicknameRefusedWhenEmptyBannedOrChangedWithin30Days() {
        User user = loginWithQq();
        String given = user.nickname;
        // before Edit, the name field takes no focus: nothing can be typed into it
        assertFalse(home.findViewById(R.id.user_info_nickname).requestFocus());
        // A blank name and one holding a banned word are each refused with a toast.
        submit(R.id.user_info_nickname, "   ");
        AppRun.runUntil(() -> "昵称不能为空".equals(AppRun.toastText()));
        submit(R.id.user_info_nickname, "超级admin");
        AppRun.runUntil(() -> "昵称包含敏感词".equals(AppRun.toastText()));
        AppRun.runFor(300);
        // The only "user/nickname" request is the one from login, so neither refused entry reached
        // the server.
        assertEquals(1, server.requests.stream().filter("user/nickname"::equals).count()); // the nickname screen's
        assertEquals(given, user.nickname);

        // named on the nickname screen, never changed since: the modify link opens the name for editing
        home.findViewById(R.id.user_info_nickname_modify).performClick();
        assertTrue(home.findViewById(R.id.user_info_nickname).hasFocus());

        submit(R.id.user_info_nickname, "小青蛇");
        AppRun.runUntil(() -> "小青蛇".equals(user.nickname));
        // The stored update time must be set before the next modify tap, which then shows the
        // 30-day refusal dialog instead of opening the field.
        AppRun.runUntil(() -> LoginStorage.loadUserInfo().nickname_update_time > 0);
        home.findViewById(R.id.user_info_nickname_modify).performClick();
        assertEquals("还需30天才能修改", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialogAlert_message));
    }

    @Test
    public void ageAndGenderErrorsAndRepeats() {
        User user = loginWithQq();
        // Non-numeric text and an age of 200 get different toasts, and the field then shows "0"
        // again.
        submit(R.id.user_info_age, "abc");
        AppRun.runUntil(() -> "请输入正确的年龄".equals(AppRun.toastText()));
        submit(R.id.user_info_age, "200");
        AppRun.runUntil(() -> "年龄错误".equals(AppRun.toastText()));
        AppRun.runUntil(() -> "0".equals(text(home.getWindow().getDecorView(), R.id.user_info_age)));
        // After both bad entries the log holds a single "user/age" request.
        assertEquals(1, server.requests.stream().filter("user/age"::equals).count());

        home.findViewById(R.id.user_info_male_img).performClick();
        AppRun.runUntil(() -> LoginStorage.loadUserInfo().isMale());
        // A second tap on the gender already stored sends nothing: the log keeps one "user/gender"
        // request and gender stays 1.
        home.findViewById(R.id.user_info_male_img).performClick();
        AppRun.runFor(300);
        assertEquals(1, user.gender);
        assertEquals(1, server.requests.stream().filter("user/gender"::equals).count());
    }

    @Test
    public void avatarDialogChoosesPresetHeadThenLastOwnPicture() {
        // This device's visitor account already has its own picture as avatar, and owns skin 3.
        User user = new User();
        user.uid = "20001";
        user.register_device_id = DeviceIdHelper.getDeviceId();
        // The account's own picture, served by the test server.
        String own = server.getBaseUrl() + "upload/mine.jpg";
        user.avatar = own;
        user.skin.add(3);
        server.users.put(user.uid, user);
        home = AppRun.launchToHome();
        home.findViewById(R.id.hiv_icon).performClick();
        home.findViewById(R.id.visitor_info_head_icon).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // With the own picture in use, both the local-avatar hint and the check mark show.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.localavatar_hint).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.check_mark).getVisibility());

        AppRun.runFor(300);
        // The head row sits two levels inside the avatar list; its child at index 1 is the head
        // whose URL ends "img/head_3.png".
        ViewGroup heads = (ViewGroup) ((ViewGroup) ((ViewGroup) dialog.findViewById(R.id.avatar_list)).getChildAt(0)).getChildAt(0);
        assertEquals(2, heads.getChildCount());
        heads.getChildAt(1).performClick();
        AppRun.runUntil(() -> user.avatar.equals(server.getBaseUrl() + "img/head_3.png"));
        // Choosing a preset head hides the check mark, but the hint stays, so the own picture can
        // still be chosen again.
        AppRun.runUntil(() -> dialog.findViewById(R.id.check_mark).getVisibility() == View.INVISIBLE);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.localavatar_hint).getVisibility());

        dialog.findViewById(R.id.temp_avatar_image).performClick();
        // Tapping the own picture puts its URL back both on the server and in LoginStorage.
        AppRun.runUntil(() -> user.avatar.equals(own));
        AppRun.runUntil(() -> own.equals(LoginStorage.loadAvatar()));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.check_mark).getVisibility());
    }

    @Test
    public void albumPhotoIsCutToItsCentreSquareAndItsUploadFails() throws Exception {
        home = AppRun.launchToHome();
        User user = server.users.get(LoginStorage.loadUid());
        String head = user.avatar;
        home.findViewById(R.id.hiv_icon).performClick();
        home.findViewById(R.id.visitor_info_head_icon).performClick();
        // The camera button opens a choice dialog, and the album entry is found by its text.
        ShadowDialog.getLatestDialog().findViewById(R.id.camera_button).performClick();
        ArrayList<View> album = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(album, "相册", View.FIND_VIEWS_WITH_TEXT);
        album.get(0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // a 120x60 photo: red sides, a green square in the middle
        Bitmap photo = Bitmap.createBitmap(120, 60, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        Paint green = new Paint();
        green.setColor(Color.GREEN);
        // The green rect spans x 30 to 90 over the full height: exactly the centre 60x60 square,
        // since (120 − 60) / 2 = 30.
        new Canvas(photo).drawRect(30, 0, 90, 60, green);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(home.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        // Delivers the picked URI as if the gallery had returned it.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));

        // the stand-in's token leads into Qiniu's library, whose own server is not stood in for:
        // the user sees that library's error, not a data error of the token
        AppRun.runUntil(() -> AppRun.toastText() != null && AppRun.toastText().startsWith("头像上传失败："));
        assertNotEquals("头像上传失败：数据异常", AppRun.toastText());
        assertTrue(server.requests.contains("upload/token"));
        assertEquals(head, user.avatar);
        // Exactly one "avatar_" file is written to the image directory before the upload.
        File[] saved = new File(StoragePaths.imageDir).listFiles((dir, name) -> name.startsWith("avatar_"));
        assertEquals(1, saved.length);
        byte[] jpeg = java.nio.file.Files.readAllBytes(saved[0].toPath());
        Bitmap square = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The square's side is the photo's shorter side, 60.
        assertEquals(60, square.getWidth());
        assertEquals(60, square.getHeight());
        // The corners, inset by 1, and the centre must all be green; an off-centre cut would leave
        // red in a corner. The thresholds allow for JPEG colour loss.
        for (int[] p : new int[][] {{1, 1}, {58, 1}, {30, 30}, {1, 58}, {58, 58}}) {
            int c = square.getPixel(p[0], p[1]);
            assertTrue(Color.green(c) > 200 && Color.red(c) < 60);
        }
    }
}
