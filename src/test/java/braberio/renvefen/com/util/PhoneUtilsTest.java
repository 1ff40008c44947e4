package braberio.renvefen.com.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The input checks of the profile and feedback forms: nickname characters, mobile numbers, and a
 * mobile number inside chat text.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneUtilsTest {

    @Test
    public void nicknameTakesChineseLettersAndDigitsOnly() {
        assertTrue(PhoneUtils.isValidNickName("小明abc12"));
        // Empty passes here; the nickname screen gives its own "empty" toast.
        assertTrue(PhoneUtils.isValidNickName(""));
        // A space is refused just like punctuation.
        assertFalse(PhoneUtils.isValidNickName("bad name"));
        assertFalse(PhoneUtils.isValidNickName("hi!"));
    }

    @Test
    public void mobileNumberIsElevenDigitsFrom13To19() {
        assertTrue(PhoneUtils.isMobileNumber("13812345678"));
        // The second digit must be 3 to 9; a 2 there fails even though the length is eleven.
        assertFalse(PhoneUtils.isMobileNumber("12812345678"));
        assertFalse(PhoneUtils.isMobileNumber("1381234567"));
        assertFalse(PhoneUtils.isMobileNumber("138123456789"));
        assertFalse(PhoneUtils.isMobileNumber(null));
    }

    @Test
    public void phoneInsideChatText() {
        assertTrue(PhoneUtils.containsPhone("call me 13812345678 tonight"));
        // An eleven-digit run inside a longer run of digits does not count as a phone number.
        assertFalse(PhoneUtils.containsPhone("order 2138123456789 shipped"));
        // containsPhoneNumber is a separate entry point from containsPhone and also reports false
        // on text with no digits.
        assertFalse(PhoneUtils.containsPhoneNumber("no number here"));
    }
}
