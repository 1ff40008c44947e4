package braberio.renvefen.com.utils.storage;

import braberio.renvefen.com.prefs.PrefsFacade;

/**
 * Writes one-off UI flags (e.g. "clickPrivateAlbum" + userId) to the default preferences file.
 */
public class PreferenceUtil {

    /**
     * Returns PrefsFacade's result unchanged. This writes the default file, which SpUtil does not
     * read.
     */
    public static boolean putBoolean(String key, boolean value) {
        return PrefsFacade.putBoolean(key, value);
    }
}
