/*
 * Stores typed preference values as strings in SharedPrefsStore and parses them back, falling back
 * to the caller's default when a value is missing, empty or unparseable. init must be called with
 * a Context before any read or write, because the store is a shared singleton. A null file name
 * selects the store's default file. putBoolean2, putInt2, putLong2, getInt2, getLong2,
 * getBoolean2, putString(key, value) and getString(key) use the G_FileStoreProxy file, whereas
 * getString2 and putString2 use the default file.
 */
package braberio.renvefen.com.prefs;

import android.content.Context;

import braberio.renvefen.com.util.StringUtils;

/**
 * 特定数据类型的shared读写接口
 *
 */
public class PrefsFacade {

    /**
     * Shared by every method here; all values pass through its string get and put.
     */
    final static SharedPrefsStore store = SharedPrefsStore.getInstance();

    public static void init(Context context){
        store.init(context);
    }

    public static int getInt(String key, String fileName, int defaultValue) {
        try {
            final String strValue = store.getString(key, fileName);
            // An absent or empty string keeps the default. Parse failures, such as letters or a
            // number beyond int range like 3000000000, are printed and also yield the default.
            if (!StringUtils.isEmpty(strValue))
                return Integer.parseInt(strValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public static int getInt(String key, int defaultValue){
        return getInt(key, null, defaultValue);
    }

    public static long getLong(String key, String fileName, long defaultValue) {
        try {
            final String strValue = store.getString(key, fileName);
            if (!StringUtils.isEmpty(strValue))
                return Long.parseLong(strValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public static long getLong(String key, long defaultValue){
        return getLong(key, null, defaultValue);
    }

    public static boolean getBoolean(String key, String fileName, boolean defaultValue) {
        try {
            final String strValue = store.getString(key, fileName);
            // parseBoolean does not throw: only true, in any letter case, gives true, so a stored
            // yes reads as false rather than as the default.
            if (!StringUtils.isEmpty(strValue))
                return Boolean.parseBoolean(strValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public static boolean getBoolean(String key, boolean defaultValue){
        return getBoolean(key, null, defaultValue);
    }

    public static boolean putInt(String key, int value) {
        // The value is written as its decimal text, so -5 is stored as the string -5, which getInt
        // parses back.
        return store.putString(key, value + "", null);
    }

    public static boolean putLong(String key, long value) {
        return store.putString(key, value + "", null);
    }

    public static boolean putBoolean(String key, boolean value) {
        return store.putString(key, value + "", null);
    }

    public static boolean putInt(String key, int value, String fileName) {
        return store.putString(key, value + "", fileName);
    }

    public static boolean putLong(String key, long value, String fileName) {
        return store.putString(key, value + "", fileName);
    }

    public static boolean putBoolean(String key, boolean value, String fileName) {
        return store.putString(key, value + "", fileName);
    }

    public static boolean putBoolean2(String key, boolean value) {
        return store.putString(key, value + "", "G_FileStoreProxy");
    }

    public static boolean putInt2(String key, int value) {
        return store.putString(key, value + "", "G_FileStoreProxy");
    }

    public static boolean putString(String key, String value) {
        // Concatenation turns a null value into the text null, whereas putString2 and the
        // three-argument putString store the value as given.
        return store.putString(key, value + "", "G_FileStoreProxy");
    }

    public static boolean putLong2(String key, long value) {
        return store.putString(key, value + "", "G_FileStoreProxy");
    }

    public static String getString(String key) {
        return store.getString(key, "G_FileStoreProxy");
    }

    public static int getInt2(String key, int defaultValue) {
        return getInt(key, "G_FileStoreProxy", defaultValue);
    }

    public static long getLong2(String key, long defaultValue) {
        return getLong(key, "G_FileStoreProxy", defaultValue);
    }

    public static boolean getBoolean2(String key, boolean defaultValue) {
        return getBoolean(key, "G_FileStoreProxy", defaultValue);
    }

    public static String getString(String key, String fileName) {
        return store.getString(key, fileName);
    }

    public static String getString2(String key) {
        return store.getString(key, null);
    }

    public static boolean putString2(String key, String value) {
        return store.putString(key, value, null);
    }

    public static boolean putString(String key, String value, String fileName) {
        return store.putString(key, value, fileName);
    }

    /**
     * Unlike getString(key, fileName), the second argument here is returned when the key is
     * absent.
     */
    public static String getString(String key, String defaultValue, String fileName) {
        return store.getString(key, defaultValue, fileName);
    }
}
