/*
 * Reads the installed package's version name, version code and a channel string from manifest
 * meta-data. Each value is looked up through the PackageManager of the SkApplication singleton.
 * Each method catches lookup failures and returns a fallback value instead of throwing.
 */
package com.ralrara.game.snake.module.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.ralrara.game.snake.base.SkApplication;

/**
Methods for getting info about the application.
 */
public class AppInfo {
    private static String TAG = AppInfo.class.getSimpleName();
    /**
     * Returns the manifest versionName, or "error" if the package lookup throws; the failure is
     * only logged.
     */
    public static String getVersionName(){
        String info="error";
        try {
            PackageManager packageManager = SkApplication.getInstance().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(SkApplication.getInstance().getPackageName(), 0);
            packageInfo.applicationInfo.loadLabel(packageManager).toString();
            info = packageInfo.versionName;
        }catch(Exception e){
            Log.i(TAG,"getVersionName: ");
        }
        return info;
    }

    /**
     * Returns the manifest versionCode, or -1 when the lookup throws, so -1 marks a failed read.
     */
    public static int getVersionCode(){
        int info=-1;
        try {
            PackageManager packageManager = SkApplication.getInstance().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(SkApplication.getInstance().getPackageName(), 0);
            packageInfo.applicationInfo.loadLabel(packageManager).toString();
            info = packageInfo.versionCode;
        }catch(Exception e){
            Log.i(TAG,"getVersionName: ");
        }
        return info;
    }

    /**
     * Reads the UMENG_CHANNEL string from application meta-data. "official" is kept when the
     * PackageManager or metaData is null or the package is not found. If metaData exists but lacks
     * that key, Bundle.getString yields null and null is returned.
     */
    public static String getChannel(){
        String channel="official";
        PackageManager pm = null;
        try {
            pm = SkApplication.getInstance().getPackageManager();
            if (pm != null) {
                ApplicationInfo appInfo = pm.getApplicationInfo(SkApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA);
                if (appInfo != null && appInfo.metaData != null) {
                    channel = appInfo.metaData.getString("UMENG_CHANNEL");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        return channel;
    }
}
