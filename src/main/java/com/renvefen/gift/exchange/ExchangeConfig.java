/*
 * Static, mutable exchange limits read directly by the exchange classes.
 */
package com.renvefen.gift.exchange;

public class ExchangeConfig {

    public static int dailyLimit = 500;
    public static int[] amountOptions = {50, 100, 200, 300, 500};
    public static int minAmount = 0;
}
