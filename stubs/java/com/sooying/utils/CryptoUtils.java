package com.sooying.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for com.sooying.utils.CryptoUtils, the response cipher of the vendor's utility
 * library, which no registry serves. Its one caller, SecretUtils, decrypts every service answer
 * with getInstance(key).decrypt(text). This is a real cipher of that shape: AES-128 in CBC mode
 * with PKCS5 padding, the key being the first 16 bytes of SHA-256 over the UTF-8 bytes of the
 * given key (the app passes ""), a random 16-byte IV written in front of the cipher bytes, and
 * the whole sent as Base64 text. The backend stand-in ciphers its answers with encrypt.
 */
public class CryptoUtils {

    private static final Map<String, CryptoUtils> INSTANCES = new HashMap<String, CryptoUtils>();
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;

    private final SecretKeySpec secretKey;
    private final SecureRandom random = new SecureRandom();

    private CryptoUtils(String key) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        secretKey = new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
    }

    /**
     * One cipher per key, shared by every caller.
     */
    public static synchronized CryptoUtils getInstance(String key) throws Exception {
        CryptoUtils utils = INSTANCES.get(key);
        if (utils == null) {
            utils = new CryptoUtils(key);
            INSTANCES.put(key, utils);
        }
        return utils;
    }

    /**
     * Base64 of IV + AES cipher bytes back to the UTF-8 text. Throws on text that was not made by
     * encrypt with the same key.
     */
    public String decrypt(String text) throws Exception {
        byte[] data = Base64.getMimeDecoder().decode(text);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(data, 0, IV_LENGTH));
        return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
    }

    /**
     * UTF-8 text to Base64 of a fresh random IV followed by the AES cipher bytes.
     */
    public String encrypt(String text) throws Exception {
        byte[] iv = new byte[IV_LENGTH];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(iv));
        byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] data = new byte[IV_LENGTH + sealed.length];
        System.arraycopy(iv, 0, data, 0, IV_LENGTH);
        System.arraycopy(sealed, 0, data, IV_LENGTH, sealed.length);
        return Base64.getEncoder().encodeToString(data);
    }
}
