/*
 * Abstract layout that tells subclasses when the soft keyboard is shown or hidden. It owns one
 * KeyboardListenerHandler, which is added to the view tree when the view is attached and removed
 * when it is detached, so events only arrive while the view is in a window. The handler writes the
 * package-private fields below.
 */
package com.ralrara.game.snake.helper.softInput;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class KeyboardListenerView extends RelativeLayout {
    private SoftKeyboardWatcher layoutListener;
    boolean keyboardShown;
    int keyboardHeight;
    boolean detectEnabled = true;
    /**
     * Stays true until the first detected show, so onKeyboardChanged receives true at most once
     * per instance.
     */
    boolean firstShow=true;

    public KeyboardListenerView(Context context) {
        super(context);
        initListener();
    }

    public KeyboardListenerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initListener();
    }

    private void initListener() {
        layoutListener = new KeyboardListenerHandler(this, this);
    }

    public abstract void onKeyboardChanged(boolean first);

    public abstract void onKeyboardHidden();

    public int getKeyBoardHeight(){
        // Zero means no show has been measured yet, because keyboardHeight is only written in
        // onKeyboardShown.
        if(keyboardHeight==0) throw new IllegalStateException("getKeyBoardHeight must be called after keyboard show");
        return keyboardHeight;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
            getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // removeOnGlobalLayoutListener exists from API 16; older levels only have the older method
        // name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        } else {
            getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        }
    }

    public void setDetectEnabled(boolean detect) {
        detectEnabled = detect;
        // keyboardShown is cleared here because the handler ignores any hide that happens while
        // detection is off.
        if (!detect) {
            keyboardShown = false;
        }
    }
}
