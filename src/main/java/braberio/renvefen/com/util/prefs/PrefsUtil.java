package braberio.renvefen.com.util.prefs;

import braberio.renvefen.com.prefs.PrefsFacade;

/**
 * The preference reads and writes the chat screen makes, under the names it uses. Server
 * switches (open_im_hint_switch, girl_im_sendMsg_key, ...) are written by the welcome screen
 * into the "G_FileStoreProxy" file, so getBoolean reads there; the per-user guide flags live in
 * the default file, like the VChat screen keeps them.
 */
public class PrefsUtil {

    /**
     * A server switch saved with PrefsFacade.putBoolean2.
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        // This reads the "G_FileStoreProxy" file. A switch written with plain putBoolean is not
        // seen here.
        return PrefsFacade.getBoolean2(key, defaultValue);
    }

    /**
     * A flag in the default file, e.g. "show_gift_guide_" + userId.
     */
    public static boolean getFlag(String key, boolean defaultValue) {
        return PrefsFacade.getBoolean(key, defaultValue);
    }

    /**
     * Writes a flag to the default file, where getFlag and PrefsFacade.getBoolean read it.
     */
    public static boolean putBoolean(String key, boolean value) {
        // This writes the default file, not the one getBoolean reads, so read the value back with
        // getFlag.
        return PrefsFacade.putBoolean(key, value);
    }
}
