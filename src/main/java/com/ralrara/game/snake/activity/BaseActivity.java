package com.ralrara.game.snake.activity;

import android.app.Activity;
import android.os.Bundle;

import com.ralrara.game.snake.base.ActivityStack;

/**
 * Keeps every open activity in ActivityStack, so the update's exit can finish them all.
 */
public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().push(this);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().remove(this);
        super.onDestroy();
    }
}
