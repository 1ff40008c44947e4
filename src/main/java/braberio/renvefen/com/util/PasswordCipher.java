package braberio.renvefen.com.util;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Reversible scrambling of passwords kept on the device (the saved login password in the
 * preferences, the saved-account list), so they are not stored as plain text. The bytes are
 * XORed with a fixed key and Base64-encoded; decode undoes both. It keeps a casual reader out, it
 * is not protection against someone who has this class.
 */
public class PasswordCipher {

    /**
     * A fixed charset makes the same password give the same bytes on every device and locale.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Changing this key makes every password already stored undecodable.
     */
    private static final byte[] KEY = "renvefen.moyueyue".getBytes(UTF8);

    /**
     * Null stays null, so clearing a password stores nothing readable as one.
     */
    public static String encode(String plain) {
        if (plain == null) {
            return null;
        }
        byte[] bytes = xor(plain.getBytes(UTF8));
        // NO_WRAP keeps the result on one line; decode must use the same flag.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * Returns null for null, and for text that is not Base64, e.g. a value written by hand.
     */
    public static String decode(String encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(encoded, Base64.NO_WRAP);
            // A wrong key or edited text does not fail here; it gives garbled text, not null.
            return new String(xor(bytes), UTF8);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same as encode; the login and register controllers use this name for the account list.
     */
    public static String encrypt(String plain) {
        return encode(plain);
    }

    private static byte[] xor(byte[] data) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            // The key repeats, so byte i uses key byte i % KEY.length. XOR undoes itself, so one
            // routine serves both directions.
            out[i] = (byte) (data[i] ^ KEY[i % KEY.length]);
        }
        return out;
    }
}
