/*
 * Passes keyboard show and hide events from SoftKeyboardWatcher to a KeyboardListenerView. It
 * first writes the view's package-private state, then calls the view's callbacks, but only while
 * detection is enabled and the view is shown.
 */
package com.ralrara.game.snake.helper.softInput;

import android.view.View;

class KeyboardListenerHandler extends SoftKeyboardWatcher {
    final KeyboardListenerView listenerView;

    KeyboardListenerHandler(KeyboardListenerView listenerView, View watchedView) {
        super(watchedView);
        this.listenerView = listenerView;
    }

    @Override
    public void onKeyboardShown() {
        if (listenerView.detectEnabled) {
            listenerView.keyboardShown = true;
            listenerView.keyboardHeight=getKeyboardHeight();
            // The first show reports true. firstShow is cleared even if the view is hidden at that
            // moment, so every later show reports false.
            if (listenerView.firstShow) {
                listenerView.firstShow = false;
                if(listenerView.isShown()){
                    listenerView.onKeyboardChanged(true);
                }
            } else if (listenerView.isShown()) {
                listenerView.onKeyboardChanged(false);
            }
        }
    }

    @Override
    public void onKeyboardHidden() {
        if (listenerView.detectEnabled) {
            listenerView.keyboardShown = false;
            if(listenerView.isShown()){
                listenerView.onKeyboardHidden();
            }
        }
    }
}
