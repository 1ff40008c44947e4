/*
 * Decrypts a message through CryptoUtils and returns the plain text, or null when the input is
 * null or empty or when decryption throws.
 */
package braberio.renvefen.com.util;

import android.text.TextUtils;

import com.sooying.utils.CryptoUtils;

public class SecretUtils {

    public static String decrypt(String message){
        String passwordPlain = null;
        if (!TextUtils.isEmpty(message)) {
            try {
                // The exception is swallowed, so callers cannot tell a failed decryption from
                // empty input: both give null.
                passwordPlain = CryptoUtils.getInstance("").decrypt(message);
            } catch (Exception e) {

            }
        }
        return passwordPlain;
    }

}
