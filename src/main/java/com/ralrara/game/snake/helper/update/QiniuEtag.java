/*
 * Builds the Base64 hash string that AppUpdater compares with the server's fileHash. The input is
 * cut into 4 MiB blocks and each block is SHA-1 hashed. A single block keeps its digest, while
 * several digests are hashed again with SHA-1. A prefix byte, which differs between these two
 * cases, goes before the 20-byte result.
 */
package com.ralrara.game.snake.helper.update;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class QiniuEtag {
    private final static int BLOCK_SIZE = 1024 * 1024 * 4;

    public static String hashFile(File file) throws IOException {
        try (InputStream stream = new FileInputStream(file)) {
            return hashStream(stream, file.length());
        }
    }

    public static String hashStream(final InputStream stream, long len) throws IOException {
        if (len == 0) {
            // Empty input returns a fixed string without reading the stream.
            return "Fto5o-5ea0sNMlW_75VgGJCv2AcJ";
        }
        // One 64 KiB buffer is reused for every block.
        byte[] buffer = new byte[65536];
        // Rounds up: a 10 MiB input gives 3 blocks, which the loop sizes 4, 4 and 2 MiB.
        int blockCnt = (int) (len + BLOCK_SIZE - 1) / BLOCK_SIZE;
        byte[][] sha1Buf = new byte[blockCnt][];
        for (int i = 0; i < sha1Buf.length; i++) {
            // Bytes left from block i onward, capped at BLOCK_SIZE. The long cast keeps i *
            // BLOCK_SIZE from overflowing int.
            long size = len - i * (long) BLOCK_SIZE;
            if (size > BLOCK_SIZE) {
                size = BLOCK_SIZE;
            }
            sha1Buf[i] = hashChunk(buffer, stream, (int) size);
        }
        return combineHashes(sha1Buf);
    }

    private static String combineHashes(byte[][] sha1Buf) {
        byte[] sha1;
        byte[] bytes = sha1Buf[0];
        int len = bytes.length;
        // One extra byte at the front holds the prefix; len is the SHA-1 length, 20.
        byte[] allBuf = new byte[len + 1];
        if (sha1Buf.length == 1) {
            sha1 = bytes;
            allBuf[0] = 0x16;
        } else {
            try {
                MessageDigest digest = MessageDigest.getInstance("sha-1");
                for (byte[] buf : sha1Buf) {
                    digest.update(buf);
                }
                sha1 = digest.digest();
                allBuf[0] = (byte) 0x96;
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                return null;
            }
        }
        System.arraycopy(sha1, 0, allBuf, 1, len);
        return Base64Util.encode(allBuf);
    }


    private static byte[] hashChunk(byte[] buffer, final InputStream stream, int size) throws IOException {
        byte[] sha1;
        int len = buffer.length;
        try {
            MessageDigest digest = MessageDigest.getInstance("sha-1");
            if (size == 0) {
                return digest.digest();
            }
            while (true) {
                // Reads at most one buffer, 64 KiB, per pass until the block's size is used up.
                int readLen = (len > size ? size : len);
                stream.read(buffer, 0, readLen);
                digest.update(buffer, 0, readLen);
                size -= readLen;
                if (size == 0) {
                    break;
                }
            }
            sha1 = digest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        return sha1;
    }
}
