package com.ralrara.game.snake.helper.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.widget.TextView;

import com.ralrara.game.snake.AppRun;
import com.ralrara.game.snake.R;
import com.ralrara.game.snake.activity.HomeActivity;
import com.ralrara.game.snake.module.login.LoginStorage;
import com.ralrara.game.snake.module.login.UserInfo;
import com.ralrara.game.snake.server.GameServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

/** Job 15: the update check, its dialog, the download's end, the file check and the install request. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdaterTest {

    private final byte[] apk = "the new version's package".getBytes(StandardCharsets.UTF_8);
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
    public void updateGoesFromTheCheckThroughTheDialogAndTheDownloadToTheInstall() throws Exception {
        HomeActivity home = launchHome();
        server.requests.clear();
        home.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE")); // the network comes up
        AppRun.runUntil(() -> server.requests.contains("app/upgrade"));
        AppRun.runFor(1500);
        assertNull(shadowOf(app).getNextStartedActivity()); // the stand-in's answer: no update needed

        // The stand-in has no newer version to offer: its answer, with one, goes to the check's own handler.
        UpdateDialogActivity dialog = answerUpdate(false);
        assertEquals("发现新版本", text(dialog, R.id.dialog_title_tv));
        assertEquals("以后再说", text(dialog, R.id.dialog_cancel_tv));
        assertEquals("修复了一些问题", text(dialog, R.id.dialog_content_tv));
        new File(AppUpdater.apkPath).delete();
        dialog.findViewById(R.id.dialog_ok_tv).performClick();

        assertTrue(dialog.isFinishing());
        assertEquals("下载中", ShadowToast.getTextOfLatestToast());
        long id = AppUpdater.getInstance().downloadId;
        DownloadManager.Request request = shadowOf(app.getSystemService(DownloadManager.class)).getRequest(id);
        assertEquals(server.getBaseUrl() + "app/snake.apk", shadowOf(request).getUri().toString());
        assertEquals(AppUpdater.apkPath, shadowOf(request).getDestination().getPath());

        write(apk);
        downloadEnds(home, id);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(AppUpdater.apkPath, install.getData().getPath());
    }

    @Test
    public void forcedUpdateStaysOpenAndInstallsOnlyAFileThatPassesTheCheck() throws Exception {
        HomeActivity home = launchHome();
        UpdateDialogActivity dialog = answerUpdate(true);
        assertEquals("强制升级", text(dialog, R.id.dialog_title_tv));
        assertEquals("退出程序", text(dialog, R.id.dialog_cancel_tv));
        dialog.onBackPressed();
        assertFalse(dialog.isFinishing());

        write("a broken download".getBytes(StandardCharsets.UTF_8));
        dialog.findViewById(R.id.dialog_ok_tv).performClick();
        assertFalse(dialog.isFinishing());
        long id = AppUpdater.getInstance().downloadId;
        downloadEnds(home, id + 1); // someone else's download
        downloadEnds(home, id); // ours, but its file fails the check
        assertNull(shadowOf(app).getNextStartedActivity());

        write(apk); // a good file already in place is installed at once, without a new download
        dialog.findViewById(R.id.dialog_ok_tv).performClick();
        assertEquals(id, AppUpdater.getInstance().downloadId);
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void fileCheckHashesAPackageOfSeveralBlocks() throws Exception {
        byte[] big = new byte[(4 << 20) + 1000]; // Qiniu hashes in 4 MB blocks
        for (int i = 0; i < big.length; i++) {
            big[i] = (byte) (i * 31 + (i >> 12));
        }
        AppUpdater updater = AppUpdater.getInstance();
        write(big);
        assertTrue(updater.verifyApk(etag(big)));
        assertFalse(updater.verifyApk(etag(Arrays.copyOf(big, big.length - 1))));
        assertEquals(etag(new byte[0]), QiniuEtag.hashStream(null, 0));
    }

    private HomeActivity launchHome() {
        LoginStorage.saveUserInfo(new UserInfo());
        HomeActivity home = AppRun.launchToHome();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop what the start itself opened
        }
        return home;
    }

    /** The upgrade answer, in the stand-in's shape, saying that a newer version is out. */
    private UpdateDialogActivity answerUpdate(boolean force) throws Exception {
        String body = "{\"code\":200,\"result\":{\"needUpdate\":true,\"description\":\"修复了一些问题\",\"forceUpdate\":"
                + force + ",\"url\":\"" + server.getBaseUrl() + "app/snake.apk\",\"fileHash\":\"" + etag(apk) + "\"}}";
        AppUpdater updater = AppUpdater.getInstance();
        new UpdateRequestHandler(updater, new UpdateCheckCallback(updater))
                .onSuccess(200, null, body.getBytes(StandardCharsets.UTF_8));
        Intent[] next = new Intent[1];
        AppRun.runUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(UpdateDialogActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(UpdateDialogActivity.class, next[0]).setup().get();
    }

    private void downloadEnds(Activity home, long id) {
        home.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        AppRun.runFor(100);
    }

    private static void write(byte[] data) throws Exception {
        File file = new File(AppUpdater.apkPath);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }

    /** Qiniu's etag from its definition: SHA-1 per 4 MB block; one block 0x16 + its SHA-1, else 0x96 + SHA-1 of the SHA-1s. */
    private static String etag(byte[] data) throws Exception {
        ByteArrayOutputStream sha1s = new ByteArrayOutputStream();
        int i = 0;
        do {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(data, i, Math.min(4 << 20, data.length - i));
            sha1s.write(digest.digest());
            i += 4 << 20;
        } while (i < data.length);
        byte[] all = sha1s.toByteArray();
        byte[] tag = new byte[21];
        tag[0] = (byte) (all.length == 20 ? 0x16 : 0x96);
        System.arraycopy(all.length == 20 ? all : MessageDigest.getInstance("SHA-1").digest(all), 0, tag, 1, 20);
        return Base64.getUrlEncoder().encodeToString(tag);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
