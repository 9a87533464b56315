package com.ralrara.game.snake.ui;

import android.animation.ObjectAnimator;
import android.view.View;

public class AnimatorUtil {

    // A short blink: the view fades out and back in (the caller sets the repeat count and starts it).
    public static ObjectAnimator create(View view) {
        // Each cycle takes 400 ms and ends at full opacity, so the view is fully visible after
        // every repeat.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", 1.0F, 0.3F, 1.0F);
        anim.setDuration(400);
        return anim;
    }
}
