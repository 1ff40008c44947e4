package braberio.renvefen.com.util;

import java.util.regex.Pattern;

/**
 * Format checks for what users type into profile, feedback and exchange forms (nickname, mobile
 * and landline numbers, QQ, WeChat id, e-mail), and the test for a mobile number inside chat
 * text, which the chat lists show linkified.
 */
public class PhoneUtils {

    /**
     * Chinese mainland mobile number: 11 digits starting 13-19.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * The same number anywhere in a text, not glued to further digits.
     */
    private static final Pattern MOBILE_IN_TEXT = Pattern.compile("(?<!\\d)1[3-9]\\d{9}(?!\\d)");

    /**
     * Area code 0xx or 0xxx, optionally followed by "-", then a 7 or 8 digit number; the area
     * code may be left out.
     */
    private static final Pattern LANDLINE = Pattern.compile("^(0\\d{2,3}-?)?\\d{7,8}$");

    /**
     * QQ numbers: 5 to 11 digits, not starting with 0.
     */
    private static final Pattern QQ = Pattern.compile("^[1-9]\\d{4,10}$");

    /**
     * WeChat ids: 6 to 20 letters, digits, "-" or "_", starting with a letter.
     */
    private static final Pattern WX = Pattern.compile("^[a-zA-Z][-_a-zA-Z0-9]{5,19}$");

    /**
     * Needs at least one dot after "@", so a domain without a dot fails.
     */
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * Nicknames hold only Chinese characters, letters and digits. The empty string passes, so the
     * nickname screen's own "empty" check gives its toast; length limits are checked there too.
     */
    private static final Pattern NICKNAME = Pattern.compile("^[\\u4e00-\\u9fa5a-zA-Z0-9]*$");

    public static boolean isMobileNumber(String text) {
        // matches() covers the whole text, so surrounding spaces make it fail.
        return text != null && MOBILE.matcher(text).matches();
    }

    public static boolean isLandlineNumber(String text) {
        // "010-12345678" and "1234567" pass. "10-1234567" fails, because only an area code
        // starting with 0 may carry the "-".
        return text != null && LANDLINE.matcher(text).matches();
    }

    public static boolean isValidQq(String text) {
        // "10000" passes as the shortest number. "01234" fails.
        return text != null && QQ.matcher(text).matches();
    }

    /**
     * Same as isValidQq; the feedback form uses this name.
     */
    public static boolean isQqNumber(String text) {
        return isValidQq(text);
    }

    public static boolean isValidWx(String text) {
        return text != null && WX.matcher(text).matches();
    }

    public static boolean isEmailAddress(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    public static boolean isValidNickName(String text) {
        // Only the basic CJK range counts, so full-width punctuation and emoji fail.
        return text != null && NICKNAME.matcher(text).matches();
    }

    /**
     * True when the text contains a mobile number, e.g. "call 13812345678 tonight".
     */
    public static boolean containsPhone(String text) {
        // find() searches the whole text, and the lookarounds reject digit runs. "913812345678"
        // has no match, while "tel13812345678x" has one.
        return text != null && MOBILE_IN_TEXT.matcher(text).find();
    }

    /**
     * Same as containsPhone.
     */
    public static boolean containsPhoneNumber(String text) {
        return containsPhone(text);
    }
}
