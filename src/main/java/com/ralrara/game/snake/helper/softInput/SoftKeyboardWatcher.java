/*
 * Detects the soft keyboard on each global layout pass by comparing the root view height with the
 * watched view's visible display frame. A gap under 20% of the root height is taken as the
 * keyboard-free baseline. Crossing that threshold up or down fires onKeyboardShown or
 * onKeyboardHidden once per transition.
 */
package com.ralrara.game.snake.helper.softInput;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public abstract class SoftKeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    private View watchedView;
    private int previousHeight = 0;
    private int baseHeight = 0;
    private int keyboardHeight = 0;

    public SoftKeyboardWatcher(View watchedView) {
        this.watchedView = watchedView;
    }

    public abstract void onKeyboardShown();

    public abstract void onKeyboardHidden();

    public int getKeyboardHeight(){
        return keyboardHeight;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        watchedView.getWindowVisibleDisplayFrame(r);
        int screenHeight=watchedView.getRootView().getHeight();
        // part of the root view not covered by the visible display frame
        int height = screenHeight - (r.bottom - r.top);
        // Example: a 2000-pixel root gives max 400. A 100-pixel gap becomes the baseline, and a
        // later 900-pixel gap fires a show with keyboardHeight 800.
        int max=(int) (screenHeight*0.2f);
        if(height<max){
            baseHeight=height;
            if(previousHeight>=max){
                onKeyboardHidden();
            }
            previousHeight=height;
        }else {
            if(previousHeight<max){
                // Both values are set before the callback, so getKeyboardHeight is already current
                // inside onKeyboardShown.
                previousHeight=height;
                keyboardHeight=height-baseHeight;
                onKeyboardShown();
            }
            previousHeight=height;
            keyboardHeight=height-baseHeight;
        }

    }
}
