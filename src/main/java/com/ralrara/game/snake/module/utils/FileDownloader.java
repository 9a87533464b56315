package com.ralrara.game.snake.module.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
This class provides functionality for downloading files from the
internet
 */
public class FileDownloader {
    private final static String TAG = FileDownloader.class.getName();
    /**
     * At most three downloads run at once; further calls queue until a worker thread frees up.
     */
    private static Executor executor = Executors.newFixedThreadPool(3);

    /**
     Method downloads the file and saves it to 'file'
     @param listener receives the result on the main thread, may be null
     */
    public static void download(String url, String file, int retryNum,DownloadListener listener) {
        executor.execute(new DownloadTask(url, file, retryNum,listener));
    }

    /**
     * Bound to the main looper so listener callbacks always run on the UI thread.
     */
    static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Blocking call returning true only when the whole response body was copied; any exception,
     * including a non-2xx response or a missing parent path, yields false.
     */
    public static boolean downloadFile(String url, String outputFile) {
        boolean success = false;
        try {
            // create folders if they don't exist
            File f = new File(outputFile);
            f.getParentFile().mkdirs();
            // Creating the file up front means a failed transfer can leave an empty or partial
            // file at outputFile.
            f.createNewFile();
            URL u = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) u.openConnection();
            BufferedInputStream bis = new BufferedInputStream(conn.getInputStream());
            BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(outputFile));
            byte data[] = new byte[8192];
            int count;
            // The loop stops when read returns zero or -1, i.e. at end of stream.
            while ((count = bis.read(data)) > 0) {
                fos.write(data, 0, count);
            }
            fos.close();
            bis.close();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }
}
