/*
 * Shows the message as a short toast with a custom layout, inflated and shown against the
 * application context; ToastUtil posts it to the main thread, where Android expects toasts to be
 * built.
 */
package com.ralrara.game.snake.module.game.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrara.game.snake.R;
import com.ralrara.game.snake.base.SkApplication;

class ToastRunnable implements Runnable {
    final String message;

    ToastRunnable(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        Toast toast = new Toast(SkApplication.getInstance());
        // Inflated with no parent, so the layout root's own layout parameters are not applied.
        View layout = ((LayoutInflater) SkApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_view, null);
        ((TextView) layout.findViewById(R.id.toast_text)).setText(message);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
