package braberio.renvefen.com.utils.prefs;

import braberio.renvefen.com.prefs.PrefsFacade;

/**
 * Reads the server switches the welcome screen saves with PrefsFacade.putBoolean2 (for example
 * love_place_switch_key), from the same "G_FileStoreProxy" file.
 */
public class SpUtil {

    /**
     * This must stay on getBoolean2: the switches are saved through putBoolean2, so the plain
     * getter would not see them.
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        return PrefsFacade.getBoolean2(key, defaultValue);
    }
}
