/*
 * Encodes bytes as single-line URL-safe Base64 for the hash strings.
 */
package com.ralrara.game.snake.helper.update;

import android.util.Base64;

public class Base64Util {
    public static String encode(byte[] b) {
        return Base64.encodeToString(b, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
