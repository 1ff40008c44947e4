/*
 * Stores and reads back two date strings under the fixed keys StaticPVDate and DownloadPVDate
 * through PrefsFacade, with one setter and one getter per key, so each getter returns what its
 * setter last saved.
 */
package braberio.renvefen.com.find.prefs;

import braberio.renvefen.com.prefs.PrefsFacade;

public class PvDatePrefs {

    public static void setStaticPvDate(String dату){
        PrefsFacade.putString("StaticPVDate", dату);
    }

    public static String getStaticPvDate(){
        return PrefsFacade.getString("StaticPVDate");
    }

    public static void setDownloadPvDate(String dату){
        PrefsFacade.putString("DownloadPVDate", dату);
    }

    public static String getDownloadPvDate(){
        return PrefsFacade.getString("DownloadPVDate");
    }

}
