/*
 * Static helpers for checking, comparing, converting and formatting strings, many of them tolerant
 * of null input. The only shared state is the GBK charset constant used by the double-byte check,
 * so each method stands alone.
 */
package braberio.renvefen.com.util;

import android.content.Context;
import android.text.TextUtils;

import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    private static final Charset GBK = Charset.forName("GBK");

    /**
     * string is null or "".
     */
    public static boolean isEmpty(String string) {
        return string == null || string.length() == 0;
    }

    /**
     * string is null, "" or "null".
     */
    public static boolean isEmptyValue(String string) {
        // result matters only for null input; every non-null string returns from inside the try.
        boolean result = true;

        if (string == null) {
            result = true;
        } else {
            try {
                // Trimmed values count as well, so " null " is empty. "[]" matches only exactly,
                // so " [] " returns false.
                if (string.equals("") || string.equals("null") || string.equals("[]")
                        || (string.trim().equals("")) || (string.trim().equals("null"))) {
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * string is null, "" or contains only white spaces.
     */
    public static boolean isWhitespaceOnly(String string) {
        if (string == null) {
            return true;
        }
        int length = string.length();

        if (length == 0) {
            return true;
        }

        // Character.isWhitespace also treats Unicode space separators such as the ideographic
        // space U+3000 as blank. String.trim, used in trimToEmpty and isEmptyValue, strips only
        // characters up to U+0020.
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(string.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * string is not null and not "" and not contains only white spaces.
     */
    public static boolean isNotBlank(String string) {
        return !isWhitespaceOnly(string);
    }

    /**
     * trim the string.
     */
    public static String trimToEmpty(String string) {
        return string == null ? "" : string.trim();
    }

    /**
     * if string1 equals string2
     */
    public static boolean equalsSafe(String string1, String string2) {
        // Two nulls compare equal; a null and a non-null value never do.
        return string1 == null ? (string2 == null) : string1.equals(string2);
    }

    /**
     * if string contains the substring
     */
    public static boolean containsSafe(String string, String substring) {
        // Returns false if either argument is null; an empty substring matches any non-null
        // string.
        return !(string == null || substring == null) && string.indexOf(substring) >= 0;
    }

    /**
     * 判断是否为手机号码
     */
    public static boolean isPhoneNumber(String phonenumber) {
        boolean isPhoneNumber = false;
        try {
            String regexStr = "";
            Pattern pattern = Pattern.compile(regexStr);
            Matcher match = pattern.matcher(phonenumber);
            // find accepts a match anywhere in the input, and the length check then requires
            // exactly 11 characters. A null input throws inside the try and yields false.
            isPhoneNumber = match.find();
            if (isPhoneNumber && phonenumber.length() == 11) {
                isPhoneNumber = true;
            } else {
                isPhoneNumber = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isPhoneNumber;
    }

    /**
     * int 转str
     */
    public static String intToString(int src) {
        String temp = "";
        try {
            temp = String.valueOf(src);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * 全角转半角
     */
    public static String toHalfWidth(String str) {
        char[] charArray = str.toCharArray();
        for (int i = 0; i < charArray.length; ++i) {
            // U+3000 becomes a normal space, and U+FF01 to U+FF5E shift down by 0xFEE0 to U+0021
            // to U+007E; for example, full-width A (U+FF21) becomes A (U+0041). Other characters
            // are kept, and null input throws.
            if (charArray[i] == 0x3000) {
                charArray[i] = (char) (0x0020);
            } else if (charArray[i] > 0xFF00 && charArray[i] < 0xFF5F) {
                charArray[i] = (char) (charArray[i] - 0xFEE0);
            }
        }
        return new String(charArray);
    }


    /**
     * @param str
     * @return the summed length of the parts the string is split into
     */
    public static int countCharacters(String str) {

        // Empty pieces add nothing, so the total equals str.length() in UTF-16 units: "ab" gives 2
        // and "" gives 0. Null input throws.
        String[] charList = str.split("");
        // Define the total number of initialized to 0
        int count = 0;
        // Loop
        for (int i = 0; i < charList.length; i++) {
            count = count + charList[i].length();
        }
        // The return value
        return count;

    }


    /**
     * if the string contains double byte character
     *
     * @param s
     */
    public static boolean containsDoubleByte(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            String leafString = "" + chars[i];

            // A character that encodes to two GBK bytes counts only if its lead byte is 0x81 to
            // 0xFE and its trail byte is 0x40 to 0xFE. ASCII letters encode to one byte and are
            // skipped.
            if (leafString.getBytes(GBK).length == 2) {
                int[] ints = new int[2];
                ints[0] = leafString.getBytes(GBK)[0] & 0xff;
                ints[1] = leafString.getBytes(GBK)[1] & 0xff;
                if (ints[0] >= 0x81 && ints[0] <= 0xFE && ints[1] >= 0x40 && ints[1] <= 0xFE) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 对应formatstr中有格式字符串的resource通过formatArray中的参数来显示结果
     */
    public static String getFormattedString(Context context, Object[] formatArray, int resId) {
        String source = context.getString(resId);
        // Returns null when the resource text is empty; otherwise the placeholders are filled in
        // order, so "{0} items" with {3} gives "3 items".
        if ((source != null) && (!TextUtils.isEmpty(source)))
            return MessageFormat.format(source, formatArray);
        return null;
    }

    /**
     * 格式化浮点数 允许非整数如 .01和-.01
     *
     * @param flo
     */
    public static String formatDecimal(double flo) {
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        // The #.00 pattern drops the integer zero, so 0.5 would format as .50. The branches add it
        // back, giving 0.50, and -0.01 becomes -0.01 by formatting its absolute value.
        if (flo == 0) {
            return "0.00";
        } else if (flo < 1 && flo > 0) {
            return "0" + decimalFormat.format(flo);
        } else if (flo < 0 && flo > -1) {
            return "-0" + decimalFormat.format(Math.abs(flo));
        }
        return decimalFormat.format(flo);
    }

    /**
     * A zero-length array has no elements to change, so one instance can be shared.
     */
    static final int[] EMPTY_INTS = new int[0];


}
