/*
 * Stores the whitelist and its cipher key in the private "white_list" SharedPreferences file
 * through one shared instance. setContext must be called first, because every getter and setter
 * runs initPrefs, which opens the file lazily once.
 */
package com.velvolio.pay.util;

import android.content.Context;
import android.content.SharedPreferences;

public class WhiteListPrefs {

    private WhiteListPrefs() {

    }

    public static WhiteListPrefs getInstance() {
        return PrefsInstanceHolder.instance;
    }

    private Context context;

    private SharedPreferences prefs;

    /**
     * Throws when setContext was never called, so callers fail loudly instead of reading defaults;
     * after the first success, prefs is reused.
     */
    private void initPrefs() {
        if (context == null) {
            throw new RuntimeException("initActivity method must be called ");
        }
        if (prefs == null) {
            prefs = context.getSharedPreferences("white_list", Context.MODE_PRIVATE);
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getWhiteList() {
        initPrefs();
        // An unset entry reads as the empty string.
        return prefs != null ? prefs.getString("white_list", "") : "";
    }

    public String getCipherKey() {
        initPrefs();
        return prefs != null ? prefs.getString("cipher_key", "") : "";
    }

    /** Keeps the whitelist the gateway answered, read back by getWhiteList. */
    public void setWhiteList(String whiteList) {
        initPrefs();
        // apply writes to disk asynchronously, but the in-memory value can be read back at once.
        prefs.edit().putString("white_list", whiteList).apply();
    }

    /** Keeps the key the whitelist is ciphered with, read back by getCipherKey. */
    public void setCipherKey(String cipherKey) {
        initPrefs();
        prefs.edit().putString("cipher_key", cipherKey).apply();
    }

    private static final class PrefsInstanceHolder {
        private static final WhiteListPrefs instance = new WhiteListPrefs();
    }
}
