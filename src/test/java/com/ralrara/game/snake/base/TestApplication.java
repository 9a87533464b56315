package com.ralrara.game.snake.base;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import com.ralrara.game.snake.helper.device.StoragePaths;

/**
 * The application under Robolectric. SkApplication's licence check needs its native library, which
 * is not in the tree, and it stays in force: this class starts behind it. It sets SkApplication's
 * instance and does what SkApplication.onCreate does after the check, nothing more.
 */
public class TestApplication extends SkApplication {

    /**
     * super.onCreate is not called, so the licence check and its native library never run; the
     * steps below are the ones onCreate runs after the check.
     */
    @Override
    public void onCreate() {
        try {
            Field instance = SkApplication.class.getDeclaredField("instance");
            instance.setAccessible(true);
            // The null target works because instance is static; it is set before the paths and the
            // image loader start.
            instance.set(null, this);
            StoragePaths.initPaths();
            Method initImageLoader = SkApplication.class.getDeclaredMethod("initImageLoader", android.content.Context.class);
            initImageLoader.setAccessible(true);
            initImageLoader.invoke(this, this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
