/*
 * Tests for a whole double: 3.0 gives true, 3.5 false.
 */
package com.renvefen.paylibrary.synthesizepay.utils;

public class NumberUtils {
    public static boolean isWholeNumber(double value) {
        return value - (int) value == 0;
    }
}
