package braberio.renvefen.com.utils;

import braberio.renvefen.com.util.StringUtils;

/**
 * Text helpers of the profile screens.
 */
public class StringUtil {

    /**
     * True for null or "", as StringUtils.isEmpty.
     */
    public static boolean isEmpty(String text) {
        return StringUtils.isEmpty(text);
    }

    /**
     * Text for a one-line profile row: line breaks become spaces and the ends are trimmed, e.g.
     * "hi\nthere " gives "hi there". Null gives "".
     */
    public static String formatText(String text) {
        if (text == null) {
            return "";
        }
        // Windows line ends (\r\n) are matched before a lone \r or \n, so each becomes one space
        // rather than two; e.g. "a\r\nb" gives "a b".
        return text.replaceAll("\\r\\n|\\r|\\n", " ").trim();
    }
}
