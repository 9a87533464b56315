/*
 * LinearLayout that holds one page at a time. showView clears any current child, adds the new view
 * so that it fills the container, and fades it in over 300 ms.
 */
package com.ralrara.game.snake.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

public class HomeContainerView extends LinearLayout {

    private Context context;

    public HomeContainerView(Context context) {
        super(context);
        this.context = context;
    }

    public HomeContainerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
    }

    private void fadeIn(View view) {
        // Alpha runs from fully transparent to fully opaque. The animation is not kept, so a later
        // showView simply replaces the view.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(300);
        view.startAnimation(alphaAnimation);
    }

    public void showView(View view) {
        // Clearing first keeps exactly one child, so switching pages never stacks views.
        removeAllViews();
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        fadeIn(view);
    }
}
