/*
 * Computes MD5 digests of files or streams and turns digest bytes into hex text through HexUtils.
 * computeFileMd5 opens the file, passes the stream to computeMd5 and closes it afterwards. Both
 * return null rather than throwing when the input is null or reading fails.
 */
package com.ralrara.game.snake.module.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * methods to do operations with md5
 */
public class Md5Utils {
    private static String TAG = "SecurityUtil";

    /**
     * Null or empty input gives "" without calling HexUtils; otherwise lowercase hex is requested.
     */
    public static String toHex(byte[] bytes) {
        boolean lowerCase = true;
        if (bytes == null || bytes.length == 0) {
            return "";
        }

        return HexUtils.bytesToHex(bytes, lowerCase);
    }

    public static byte[] computeFileMd5(File file) {
        byte[] md5sum = null;
        if (file != null) {
            InputStream stream = null;
            try {
                stream = new FileInputStream(file);
                md5sum = computeMd5(stream);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return md5sum;
    }

    /**
     * Reads the stream to its end in chunks and digests it, giving a 16-byte result. It does not
     * close the stream, so the caller owns it. Returns null on a null stream or a read error.
     */
    public static byte[] computeMd5(InputStream stream) {
        byte[] md5sum = null;
        if (stream != null) {
            byte[] buff = new byte[4028];
            MessageDigest md5 = null;
            try {
                md5 = MessageDigest.getInstance("MD5");
                md5.reset();
                int count = -1;
                while ((count = stream.read(buff)) != -1) {
                    md5.update(buff, 0, count);
                }
                md5sum = md5.digest();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return md5sum;
    }

}
