/*
 * Handles the end of a plugin download for PluginManager. On success it hashes the downloaded file
 * and compares the hex digest, ignoring case, with the manager's current pluginMd5. Only a match
 * hands the path to initDexLoader. A mismatch, a missing expected value or any hashing exception
 * deletes the file, so no unverified jar is ever loaded. A failed download is only logged and
 * leaves dexLoader null.
 */
package com.ralrara.game.snake.module.plugin;

import android.util.Log;

import com.ralrara.game.snake.module.utils.DownloadListener;
import com.ralrara.game.snake.module.utils.Md5Utils;

import java.io.File;

class PluginLoadListener implements DownloadListener {
    final PluginManager manager;
    final String pluginPath;

    PluginLoadListener(PluginManager manager, String pluginPath) {
        this.manager = manager;
        this.pluginPath = pluginPath;
    }

    @Override
    public void onSuccess() {
        Log.i("999", "------>PluginManager loadFile onSuccess, pluginPath="
                + pluginPath);
        File pluginFile = new File(pluginPath);
        try {
            String hex = Md5Utils.toHex(Md5Utils.computeFileMd5(pluginFile));
            String expected = manager.pluginMd5;
            // pluginMd5 may have been replaced by the config listener, so a null value counts as a
            // mismatch rather than throwing.
            if (expected == null || !expected.equalsIgnoreCase(hex)) {
                Log.i("999", "------>PluginManager loadFile md5 mismatch, md5="
                        + hex);
                pluginFile.delete();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            pluginFile.delete();
            return;
        }
        // Reached only after the digest check passed; this is the sole place a freshly downloaded
        // file becomes loadable.
        manager.initDexLoader(pluginPath);
    }

    @Override
    public void onFailure() {
        Log.i("999", "------>PluginManager loadFile onFailed, pluginPath="
                + pluginPath);
    }
}
