/*
 * Keeps one lazily created manager that owns a class loader for a share plugin jar and routes QQ,
 * Qzone, WeChat and Weibo share calls through it. Construction first loads the saved plugin
 * config, which may override the default URL and MD5, then checks the jar on disk. A cached jar
 * whose MD5 matches is loaded at once. Otherwise the folder is emptied and the jar is downloaded,
 * with PluginLoadListener verifying it before initDexLoader runs. Most share methods go through
 * isPluginReady, which refuses while dexLoader is null and retries the check.
 */
package com.ralrara.game.snake.module.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import com.ralrara.game.snake.base.JsonPreferenceStore;
import com.ralrara.game.snake.base.SkApplication;
import com.ralrara.game.snake.module.game.ui.ToastUtil;
import com.ralrara.game.snake.module.net.response.PluginHandler;
import com.ralrara.game.snake.module.net.ApiUrls;
import com.ralrara.game.snake.module.plugin.callback.ShareCallback;
import com.ralrara.game.snake.module.plugin.share.a.QqShare;
import com.ralrara.game.snake.module.plugin.share.a.QqShareParams;
import com.ralrara.game.snake.module.plugin.share.sina.SinaShare;
import com.ralrara.game.snake.module.plugin.share.sina.SinaShareActivity;
import com.ralrara.game.snake.module.plugin.share.b.WxShare;
import com.ralrara.game.snake.module.plugin.share.b.WxShareParams;
import com.ralrara.game.snake.module.utils.FileDownloader;
import com.ralrara.game.snake.module.utils.Md5Utils;

import dalvik.system.DexClassLoader;

import java.io.File;

public class PluginManager extends JsonPreferenceStore {
    /**
     * Created on the first getInstance call; every helper in ShareHelper goes through it.
     */
    private static PluginManager instance;
    String pluginUrl = ApiUrls.WP_SHARE_JAR_URL;
    /**
     * Default expected digest, compared case-insensitively against the hex MD5 of the jar;
     * PluginConfigListener may replace it.
     */
    String pluginMd5 = "D685A249DC851DE6F193EC47FFC96FFD";
    private static final String filesPath = SkApplication.getInstance()
            .getFilesDir().getAbsolutePath();
    private static final String wpSharePluginPath = filesPath
            + "/plugin/share/wpshare.jar";
    /**
     * Stays null until a verified jar is loaded; isPluginReady gates on it.
     */
    private DexClassLoader dexLoader;

    private Bitmap shareBitmap;

    public static PluginManager getInstance() {
        if (instance == null) {
            instance = new PluginManager();
        }
        return instance;
    }

    /**
     * Config must be loaded before checkPlugin so the check and any download use the configured
     * URL and MD5, not the defaults.
     */
    private PluginManager() {
        loadPluginConfig();
        checkPlugin(wpSharePluginPath);
    }

    private void checkPlugin(String pluginPath) {
        // Once a loader exists, repeated checks from isPluginReady become no-ops.
        if (dexLoader != null) {
            Log.i("999", "----->PluginManager checkPluginShare mDexLoaderShare="
                    + dexLoader);
            return;
        }
        try {
            Log.i("999", "----->PluginManager checkPluginShare pluginPath="
                    + pluginPath);
            File pluginFile = new File(pluginPath);
            if (pluginFile.exists()) {
                String hex = Md5Utils.toHex(Md5Utils.computeFileMd5(pluginFile));
                Log.i("999", "----->PluginManager checkPluginShare md5=" + hex);
                // pluginMd5 is a field here, so a config that set it to null would throw; the
                // catch below would then swallow it and leave the plugin unloaded.
                if (pluginMd5.equalsIgnoreCase(hex)) {
                    Log.i("999",
                            "----->PluginManager user cache plugin file");
                    initDexLoader(pluginPath);
                } else {
                    prepareDownload(pluginFile);
                }
            } else {
                prepareDownload(pluginFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Emptying the parent folder also removes files the class loader wrote there, since
     * initDexLoader uses the same folder as its optimized-output directory.
     */
    private void prepareDownload(File destFile) {
        File parentDir = destFile.getParentFile();
        clearDirectory(parentDir);
        downloadPlugin(destFile.getAbsolutePath());
    }

    private void clearDirectory(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Deletes only the folder's direct entries.
        for (File file : dir.listFiles()) {
            file.delete();
        }
    }

    final void initDexLoader(String pluginPath) {
        Log.i("999", "------>PluginManager initDexLoader pluginPath="
                + pluginPath);
        try {
            File file = new File(pluginPath);
            // The jar's own folder doubles as the optimized-dex directory, no native library path
            // is given, and the system class loader is the parent, so plugin classes resolve
            // against platform classes rather than the app's.
            dexLoader = new DexClassLoader(file.toString(), file.getParentFile()
                    .getAbsolutePath(), null, ClassLoader.getSystemClassLoader());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void downloadPlugin(final String savePath) {
        Log.i("999", "----->PluginManager start load, url=" + pluginUrl);
        // 15 is passed straight to FileDownloader; PluginLoadListener receives the same savePath
        // so it hashes the file just written.
        FileDownloader.download(pluginUrl, savePath, 15,
                new PluginLoadListener(this, savePath));
    }

    public void loadPluginConfig() {
        PluginHandler
                .parsePlugin(load(), new PluginConfigListener(this));

    }

    /**
     * On failure it shows a network-error toast and restarts the check or download, but the
     * current share request is dropped; the user must try again once loading finishes.
     */
    private boolean isPluginReady() {
        if (dexLoader == null) {
            ToastUtil.showToast("网络异常，请稍候再试");
            checkPlugin(wpSharePluginPath);
            return false;
        }
        return true;
    }

    @Override
    public String getKey() {
        return "plugin_info.a";
    }

    /**
     * Weibo sharing runs in SinaShareActivity, not through the plugin loader. The bitmap is kept
     * in shareBitmap so shareWeiboDirect can send it later, and the static startShare flag is set
     * alongside the intent extra.
     */
    public void shareToSinaWeibo(Activity context, Bitmap bitmap ,
                                 String shareUrl) {
        this.shareBitmap = bitmap;
        Intent sinaIntent = new Intent(context, SinaShareActivity.class);
        sinaIntent.putExtra("share_url", shareUrl);
        sinaIntent.putExtra("start_share", true);
        SinaShareActivity.startShare = true;
        context.startActivity(sinaIntent);
    }

    /**
     * 分享QQ
     */
    public void shareToQq(Activity context, QqShareParams params) {
        if (isPluginReady()) {
            QqShare.shareToQq(context, dexLoader, params);
        }
    }

    /**
     * 分享到Wx
     */
    public void shareToWechat(Context context, WxShareParams params) {
        if (isPluginReady()) {
            WxShare.shareToWx(context, dexLoader, params);
        }
    }

    public void onActivityResult(Context context, int requestCode,
                                 int resultCode, Intent data) {
        // Forwarded without a readiness check, so QQ results are handled even while dexLoader is
        // null.
        QqShare.handleActivityResult(context, requestCode, resultCode, data);
    }

    public void handlePluginShare(Context context, String wxAppId, Intent intent,
                                       ShareCallback callback) {
        // Passes dexLoader without isPluginReady, so it may be null here if the plugin has not
        // loaded.
        WxShare.handleWxResponse(context, wxAppId, dexLoader, intent, callback);
    }

    public void loginWechat(Context context){
        if(isPluginReady()){
            WxShare.loginWx(context,dexLoader);
        }
    }

    public boolean shareWeiboDirect(Activity context, String appKey, String text,
                                 Bitmap bitmap){
        if (isPluginReady()) {
            // Sends shareBitmap, the image stored by the last shareToSinaWeibo call, not the
            // bitmap argument.
            return SinaShare.shareToSina(context,appKey,text,shareBitmap);
        }
        return false;
    }

    /**
     * 分享到空间
     */
    public void shareToQzone(Activity activity, QqShareParams params) {
        if (isPluginReady()) {
            QqShare.shareToQzone(activity, dexLoader, params);
        }
    }
}
