/*
 * Acts as the single gateway to SharedPreferences files for the prefs package and holds the
 * Context given to init. The instance is created lazily through the nested holder class. Each call
 * resolves a file name, opens that file and reads or commits one string. If no context has been
 * set or opening fails, puts return false and reads return null.
 */
package braberio.renvefen.com.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import braberio.renvefen.com.util.StringUtils;

class SharedPrefsStore {
    public static class Holder {
        static SharedPrefsStore instance = new SharedPrefsStore();
    }

    private String defaultFile = "default";
    private Context context;

    private SharedPrefsStore() {

    }

    public static SharedPrefsStore getInstance() {
        return SharedPrefsStore.Holder.instance;
    }


    public void init(Context context) {
        // Only the first context is kept and later calls are ignored.
        if (this.context == null)
            this.context = context;
    }

    final boolean putString(String key, String val, String fileName) {
        final SharedPreferences p = getPreferences(fileName);
        return p != null ? p.edit().putString(key, val).commit() : false;
    }

    final String getString(String key, String fileName) {
        final SharedPreferences p = getPreferences(fileName);
        return p != null ? p.getString(key, null) : null;
    }

    final String getString(String key, String defaultValue, String fileName) {
        final SharedPreferences p = getPreferences(fileName);
        // When the file cannot be opened this returns null, not defaultValue.
        return p != null ? p.getString(key, defaultValue) : null;
    }

    final SharedPreferences getPreferences(String fileName) {
        // A null or empty name, or the text default, resolves to the default file.
        final String actualFileName = StringUtils.isEmpty(fileName) || fileName.equals(defaultFile) ? null : fileName;
        final String f = actualFileName == null ? defaultFile : actualFileName;

        try {
            // Above API level 8 the file is opened in multi-process mode, otherwise in private
            // mode; an exception, such as a null context before init, yields null.
            return context.getSharedPreferences(f, android.os.Build.VERSION.SDK_INT > 8 ?
                    Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE);
        } catch (Exception e) {
            return null;
        }
    }
}
