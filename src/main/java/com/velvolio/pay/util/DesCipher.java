/*
 * Encrypts and decrypts strings with DES in CBC mode, deriving both the key and the IV from the
 * upper-case MD5 hex of a caller key. encrypt and decrypt both go through crypt, which shares one
 * static Cipher and re-initialises it on each call. Encryption returns Base64 text and decryption
 * returns plain text; any failure is logged and yields null.
 */
package com.velvolio.pay.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import org.apache.commons.codec.binary.Base64;

public class DesCipher {

    /**
     * Stays null if the runtime lacks DES/CBC/PKCS5Padding; crypt then fails inside its try block
     * and returns null.
     */
    private static Cipher cipher = null;

    static {
        try {
            cipher = Cipher
                    .getInstance("DES/CBC/PKCS5Padding");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }
    }

    private static String md5(String input) {
        String result = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(input.getBytes());
            byte[] bytes = messageDigest.digest();
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // Masking turns the signed byte into 0..255, e.g. -1 becomes 255 and then "ff";
                // values below 16 get a leading zero so each byte gives exactly two hex digits.
                int value = b & 0xFF;
                if (value < 16) {
                    builder.append(0);
                }
                builder.append(Integer.toHexString(value));
            }
            result = builder.toString().toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String encrypt(String key, String input) {
        return crypt(key, input, Cipher.ENCRYPT_MODE);
    }

    private static String crypt(String key, String input, int mode) {
        String result = null;
        try {
            byte inputBytes[];
            byte[] srcBytes = input.getBytes();
            if (mode == Cipher.DECRYPT_MODE) {
                inputBytes = Base64.decodeBase64(srcBytes);
            } else {
                inputBytes = srcBytes;
            }

            // Takes the first 8 hex chars, e.g. a digest starting "9A0B1C2D..." yields "9A0B1C2D";
            // its 8 ASCII bytes serve as both the DES key and the CBC IV.
            String keyStr = md5(key).substring(0, 8).toUpperCase();
            DESKeySpec desKeySpec = new DESKeySpec(keyStr.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
            AlgorithmParameterSpec spec = new IvParameterSpec(keyStr.getBytes());
            // Re-initialising on every call resets the shared cipher to this mode, key and IV
            // before doFinal.
            cipher.init(mode, secretKey, spec);
            byte[] cryptData = cipher.doFinal(inputBytes);

            if (mode == Cipher.ENCRYPT_MODE) {
                result = new String(Base64.encodeBase64(cryptData));
            } else {
                result = new String(cryptData);
            }
        } catch (Exception e) {
            Logger.log("exception message = " + e.getMessage());
            e.printStackTrace();
        }
        return result;
    }

    public static String decrypt(String key, String input) {
        return crypt(key, input, Cipher.DECRYPT_MODE);
    }
}
