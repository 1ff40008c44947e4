package braberio.renvefen.com.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

/**
 * Saved passwords are stored scrambled and read back unchanged.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordCipherTest {

    @Test
    public void roundTrip() {
        String stored = PasswordCipher.encode("s3cret-密码");
        assertNotEquals("s3cret-密码", stored);
        assertEquals("s3cret-密码", PasswordCipher.decode(stored));
        // encrypt gives the same string as encode for the same input, so the scrambling is
        // repeatable and not randomised per call.
        assertEquals(stored, PasswordCipher.encrypt("s3cret-密码"));
    }

    @Test
    public void nullStaysNull() {
        // null passes through unchanged in both directions.
        assertNull(PasswordCipher.encode(null));
        assertNull(PasswordCipher.decode(null));
    }
}
