/*
 * Drives the app's update flow end to end under Robolectric. A connectivity broadcast at home
 * makes the app request app/upgrade from a server started for each test. A published update opens
 * UpdateDialogActivity, and its OK button enqueues a DownloadManager request whose id the updater
 * keeps. Robolectric only records that request, so the download helper copies the URL into the
 * destination file itself and then sends the completion broadcast for the id, which should lead to
 * an install intent. The forced-update test and the hash test check that only a file whose etag
 * matches is installed; etag computes that hash separately so verifyApk and QiniuEtag.hashStream
 * can be compared with it.
 */
package com.ralrara.game.snake.helper.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

/** The update check, its dialog, the download's end, the file check and the install request. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdaterTest {

    /**
     * Bytes served as the published package; the first test reads them back through the install
     * intent's content URI, and the forced test writes them as the good file.
     */
    private final byte[] apk = "the new version's package".getBytes(StandardCharsets.UTF_8);
    private GameServerStandIn server;
    private Application app;

    @Before
    public void setUp() {
        // A fresh server for each test, so published updates and the recorded requests list do not
        // carry over; it is stopped in tearDown.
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
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        NetworkInfo up = network.getActiveNetworkInfo();
        // Cleared so the wait below sees the upgrade request caused by this broadcast, not one
        // made during the launch.
        server.requests.clear();
        home.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE")); // the network comes up
        AppRun.runUntil(() -> server.requests.contains("app/upgrade"));
        // Leaves time for a late answer to open a dialog, so the null check below means no update
        // was offered rather than not yet offered.
        AppRun.runFor(1500);
        assertNull(shadowOf(app).getNextStartedActivity()); // nothing published: no update needed
        // The network goes down and is then restored to the saved info, so the broadcast sent in
        // checkUpdate arrives while a network is up again.
        shadowOf(network).setActiveNetworkInfo(null);
        home.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE")); // and goes down
        AppRun.runFor(100);
        shadowOf(network).setActiveNetworkInfo(up);

        server.publishUpdate("修复了一些问题", false, apk);
        UpdateDialogActivity dialog = checkUpdate(home);
        assertEquals("发现新版本", text(dialog, R.id.dialog_title_tv));
        assertEquals("以后再说", text(dialog, R.id.dialog_cancel_tv));
        assertEquals("修复了一些问题", text(dialog, R.id.dialog_content_tv));
        // Removes any file left in place, so clicking OK has to start a download; the forced test
        // shows that a good file already present is installed without one.
        new File(AppUpdater.apkPath).delete();
        dialog.findViewById(R.id.dialog_ok_tv).performClick();

        assertTrue(dialog.isFinishing());
        assertEquals("下载中", ShadowToast.getTextOfLatestToast());
        // The id the updater kept for its request; the request's URI and destination are looked up
        // in the shadow DownloadManager by this id.
        long id = AppUpdater.getInstance().downloadId;
        assertEquals(server.getBaseUrl() + "app/snake.apk", shadowOf(request(id)).getUri().toString());
        assertEquals(AppUpdater.apkPath, shadowOf(request(id)).getDestination().getPath());

        download(home, id);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme()); // no file:// URI to another app
        // The receiving installer can read the content URI only if the intent grants read
        // permission.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = app.getContentResolver().openInputStream(install.getData())) {
            assertArrayEquals(apk, in.readAllBytes()); // the installer reads the downloaded package
        }
    }

    @Test
    public void forcedUpdateStaysOpenAndInstallsOnlyAFileThatPassesTheCheck() throws Exception {
        HomeActivity home = launchHome();
        server.publishUpdate("修复了一些问题", true, apk);
        UpdateDialogActivity dialog = checkUpdate(home);
        assertEquals("强制升级", text(dialog, R.id.dialog_title_tv));
        assertEquals("退出程序", text(dialog, R.id.dialog_cancel_tv));
        dialog.onBackPressed();
        assertFalse(dialog.isFinishing());

        // the server's package changes after the check, so the download does not match its hash
        server.publishUpdate("修复了一些问题", true, "another package".getBytes(StandardCharsets.UTF_8));
        // No file in place, so the click below enqueues a download of the changed package.
        new File(AppUpdater.apkPath).delete();
        dialog.findViewById(R.id.dialog_ok_tv).performClick();
        assertFalse(dialog.isFinishing());
        long id = AppUpdater.getInstance().downloadId;
        // A completion for an id other than the kept one must not lead to an install; the null
        // check below covers it together with the failed hash check.
        downloadEnds(home, id + 1); // someone else's download
        download(home, id); // ours, but its file fails the check
        // Neither broadcast produced an install intent: the downloaded file is the changed package
        // and does not match the hash published at the check.
        assertNull(shadowOf(app).getNextStartedActivity());

        write(apk); // a good file already in place is installed at once, without a new download
        dialog.findViewById(R.id.dialog_ok_tv).performClick();
        // downloadId is unchanged, so no new request was enqueued for the file already in place.
        assertEquals(id, AppUpdater.getInstance().downloadId);
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void fileCheckHashesAPackageOfSeveralBlocks() throws Exception {
        // 4 << 20 is 4194304, so the array is 4195304 bytes: one full block plus a second block of
        // 1000 bytes, which takes the multi-block path of the hash.
        byte[] big = new byte[(4 << 20) + 1000]; // Qiniu hashes in 4 MB blocks
        for (int i = 0; i < big.length; i++) {
            // A non-constant byte pattern, so the content of the second block affects the result.
            big[i] = (byte) (i * 31 + (i >> 12));
        }
        AppUpdater updater = AppUpdater.getInstance();
        write(big);
        assertTrue(updater.verifyApk(etag(big)));
        // One byte shorter changes only the second block, which must still make the check fail.
        assertFalse(updater.verifyApk(etag(Arrays.copyOf(big, big.length - 1))));
        // With no data, etag runs its loop once on zero bytes, so all.length is 20 and the tag is
        // 0x16 plus the SHA-1 of nothing; hashStream(null, 0) must give the same string.
        assertEquals(etag(new byte[0]), QiniuEtag.hashStream(null, 0));
    }

    private HomeActivity launchHome() {
        LoginStorage.saveUserInfo(new UserInfo());
        HomeActivity home = AppRun.launchToHome();
        // Drains every activity intent the launch queued, so later getNextStartedActivity calls
        // see only intents caused by the test.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop what the start itself opened
        }
        return home;
    }

    /** The network comes up at home: the app asks the stand-in for an update, which opens the dialog. */
    private UpdateDialogActivity checkUpdate(HomeActivity home) {
        home.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        Intent[] next = new Intent[1];
        // The lambda keeps the intent it polls in next[0], because each getNextStartedActivity
        // call removes one intent from the queue and a second call would miss it.
        AppRun.runUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(UpdateDialogActivity.class.getName(), next[0].getComponent().getClassName());
        // Robolectric does not create the started activity from the recorded intent, so the dialog
        // is built and set up here from that intent.
        return Robolectric.buildActivity(UpdateDialogActivity.class, next[0]).setup().get();
    }

    private DownloadManager.Request request(long id) {
        return shadowOf(app.getSystemService(DownloadManager.class)).getRequest(id);
    }

    /** The host's part of a download, which Robolectric only records: the URL into the file, then its end. */
    private void download(Activity home, long id) throws Exception {
        // Fetches the request's URI from the server and writes it over the request's destination,
        // which the first test shows is AppUpdater.apkPath.
        try (InputStream in = new URL(shadowOf(request(id)).getUri().toString()).openStream()) {
            Files.copy(in, Paths.get(shadowOf(request(id)).getDestination().getPath()), StandardCopyOption.REPLACE_EXISTING);
        }
        downloadEnds(home, id);
    }

    private void downloadEnds(Activity home, long id) {
        home.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Gives the app's receiver time to handle the broadcast before the caller looks for an
        // install intent.
        AppRun.runFor(100);
    }

    private static void write(byte[] data) throws Exception {
        File file = new File(AppUpdater.apkPath);
        // The parent directory may not exist yet when no download has run in this test.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }

    /** Qiniu's etag from its definition: SHA-1 per 4 MB block; one block 0x16 + its SHA-1, else 0x96 + SHA-1 of the SHA-1s. */
    private static String etag(byte[] data) throws Exception {
        ByteArrayOutputStream sha1s = new ByteArrayOutputStream();
        int i = 0;
        // A do-while, so empty data still yields one SHA-1, matching what hashStream(null, 0)
        // returns.
        do {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            // The last block takes only what remains: for 4195304 bytes the first pass hashes
            // 4194304 bytes and the second pass 1000.
            digest.update(data, i, Math.min(4 << 20, data.length - i));
            sha1s.write(digest.digest());
            i += 4 << 20;
        } while (i < data.length);
        byte[] all = sha1s.toByteArray();
        byte[] tag = new byte[21];
        // all.length is 20 for exactly one block; with 40 or more bytes the list of SHA-1s is
        // hashed once more.
        tag[0] = (byte) (all.length == 20 ? 0x16 : 0x96);
        System.arraycopy(all.length == 20 ? all : MessageDigest.getInstance("SHA-1").digest(all), 0, tag, 1, 20);
        // URL-safe Base64; 21 bytes make seven groups of three, so the result is 28 characters
        // with no padding.
        return Base64.getUrlEncoder().encodeToString(tag);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
