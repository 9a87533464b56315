/*
 * Hands each intent this activity receives, with a fixed app-id key and a share callback, to the
 * plugin manager, both at creation and when a running instance gets a new intent.
 */
package com.ralrara.game.snake.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ralrara.game.snake.module.plugin.PluginManager;

public class WXEntryActivity extends Activity {

    private void registerWeChat() {
        PluginManager.getInstance().handlePluginShare(this, "WECHAT_APP_ID", getIntent(), new WXShareCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        registerWeChat();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i("WXEntryActivity", "---->onNewIntent");
        // Needed so that getIntent in registerWeChat returns this new intent rather than the first
        // one.
        setIntent(intent);
        registerWeChat();
    }
}
