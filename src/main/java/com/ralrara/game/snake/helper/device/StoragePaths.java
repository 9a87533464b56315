package com.ralrara.game.snake.helper.device;

import android.os.Environment;

import com.ralrara.game.snake.base.SkApplication;

import java.io.File;

public class StoragePaths {

    public static String rootDir = (Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS) + "/snake/");
    public static String downloadDir = (rootDir + "download/");
    public static String imageDir = (rootDir + "img/");

    public static void initPaths() {
        try {
            // getExternalFilesDir can return null when external storage is unavailable; the
            // resulting exception lands in the catch and restores the defaults.
            rootDir = SkApplication.getInstance().getExternalFilesDir(null).getAbsolutePath() + "/";
            downloadDir = rootDir + "download/";
            imageDir = rootDir + "img/";
            // Only the download directory is checked here; the image directory is not created.
            if (!ensureDownloadDir()) {
                useDefaultPaths();
            }
        } catch (Exception e) {
            e.printStackTrace();
            useDefaultPaths();
        }
    }

    public static void useDefaultPaths() {
        rootDir = (Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS) + "/snake/");
        downloadDir = (rootDir + "download/");
        imageDir = (rootDir + "img/");
    }

    public static boolean ensureDownloadDir() {
        return DirUtils.ensureDirectory(new File(downloadDir));
    }
}
