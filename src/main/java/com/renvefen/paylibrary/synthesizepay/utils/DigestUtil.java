package com.renvefen.paylibrary.synthesizepay.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as lower-case hex, for the WeChat pay signature WxPayHelper builds (it upper-cases
 * the result itself).
 */
public class DigestUtil {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private DigestUtil() {
    }

    /** The MD5 of data as 32 hex digits. */
    public static String hexDigest(byte[] data) {
        try {
            // Every Java platform must provide MD5, so the catch below is not expected to run.
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                // The mask undoes sign extension. Byte 0xA5 is -91, and -91 >> 4 is -6, which &
                // 0x0f turns into 10, so the byte becomes "a5".
                out[i * 2] = HEX[(digest[i] >> 4) & 0x0f];
                out[i * 2 + 1] = HEX[digest[i] & 0x0f];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
