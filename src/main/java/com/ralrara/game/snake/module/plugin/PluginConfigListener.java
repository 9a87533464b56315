package com.ralrara.game.snake.module.plugin;

import android.util.Log;

import com.ralrara.game.snake.module.net.response.PluginCallback;

class PluginConfigListener implements PluginCallback {
    final PluginManager manager;

    PluginConfigListener(PluginManager manager) {
        this.manager = manager;
    }

    @Override
    public void onPlugin(String plugin_name, String plugin_url,
                         String plugin_md5) {
        Log.i("999", "------>PluginManager initLocalData plugin_url="
                + plugin_url);
        manager.pluginUrl = plugin_url;
        manager.pluginMd5 = plugin_md5;
    }

    @Override
    public void onError(String msg) {
    }
}
