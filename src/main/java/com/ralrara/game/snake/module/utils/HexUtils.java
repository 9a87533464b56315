/*
 * Turns bytes into hex text, high nibble first, e.g. byte -1 (0xFF) gives "ff", or "FF" when
 * lowerCase is false.
 */
package com.ralrara.game.snake.module.utils;

public class HexUtils {
    private static final char[] LOWER = "0123456789abcdef".toCharArray();
    private static final char[] UPPER = "0123456789ABCDEF".toCharArray();

    // Two hex digits per byte.
    public static String bytesToHex(byte[] bytes, boolean lowerCase) {
        char[] digits = lowerCase ? LOWER : UPPER;
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The mask drops the sign bits that >> copies in for negative bytes.
            out[i * 2] = digits[(bytes[i] >> 4) & 0xF];
            out[i * 2 + 1] = digits[bytes[i] & 0xF];
        }
        return new String(out);
    }
}
