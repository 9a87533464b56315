/*
 * Receives the result of parsing the stored plugin config and writes the plugin download URL and
 * expected MD5 straight into the owning PluginManager. Those fields are what checkPlugin and
 * PluginLoadListener later compare against, so this must run before the plugin check. An error
 * leaves the manager's default URL and MD5 untouched.
 */
package com.ralrara.game.snake.module.plugin;

import android.util.Log;

import com.ralrara.game.snake.module.net.response.PluginCallback;

class PluginConfigListener implements PluginCallback {
    final PluginManager manager;

    PluginConfigListener(PluginManager manager) {
        this.manager = manager;
    }

    @Override
    public void onPlugin(String json, String url,
                         String md5) {
        Log.i("999", "------>PluginManager initLocalData plugin_url="
                + url);
        manager.pluginUrl = url;
        manager.pluginMd5 = md5;
    }

    @Override
    public void onError(String msg) {
    }
}
