package com.ralrara.game.snake.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.ralrara.game.snake.base.ActivityStack;

/**
 * Keeps every open activity in ActivityStack, so the update's exit can finish them all.
 */
public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pushed only after super.onCreate returns, so the stack holds only activities that got
        // through creation.
        ActivityStack.getInstance().push(this);
    }

    /** sid_error is sent without a package, so its receivers must be exported on API 33+. */
    void registerExported(BroadcastReceiver receiver, IntentFilter filter) {
        // The three-argument call with a flag exists only from API 33; earlier versions use the
        // two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        // Every activity pushed in onCreate is removed here, so the stack holds only live ones.
        ActivityStack.getInstance().remove(this);
        super.onDestroy();
    }
}
