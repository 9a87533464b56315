/*
 * Application class that loads a native library in a static block. On create it stores the
 * singleton and asks a native check whether to continue, exiting the process if the check returns
 * false. Otherwise it sets up storage paths, configures the image loader and logs the process
 * name. String lookups go to native code through lookupNative.
 */
package com.ralrara.game.snake.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.ralrara.game.snake.helper.device.StoragePaths;

public class SkApplication extends Application {

    private static SkApplication instance = null;

    static {
        // A failed load is only logged, so the failure surfaces later, when a native method is
        // first called.
        try {
            System.loadLibrary("gblkblxnvkfgfg");
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static SkApplication getInstance() {
        return instance;
    }

    /**
     * Scans the running processes for the entry with this pid. Returns an empty string when none
     * matches or the lookup throws.
     */
    public static String getCurrentProcessName(Context context) {
        try {
            int myPid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : activityManager.getRunningAppProcesses()) {
                if (runningAppProcessInfo.pid == myPid) {
                    return runningAppProcessInfo.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private void initImageLoader(Context context) {
        // Disk cache file names come from hash codes, and tasks are processed last-in-first-out,
        // so the image requested most recently starts first.
        ImageLoader.getInstance().init(
                new ImageLoaderConfiguration.Builder(context).threadPriority(3).discCacheFileNameGenerator(
                        new HashCodeFileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO).build());
    }

    public native boolean aabbccdd(Context context);

    public native String bbccddee(String input);

    public String lookupNative(String key) {
        return bbccddee(key);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that code called below, such as StoragePaths.initPaths, can reach the
        // instance through getInstance.
        instance = this;
        if (!aabbccdd(this)) {
            System.exit(0);
            return;
        }
        StoragePaths.initPaths();
        initImageLoader(this);
        Log.i("999", "---->SkApplication onCreate process=" + getCurrentProcessName(this));
    }
}
