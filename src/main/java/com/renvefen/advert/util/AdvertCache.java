/*
 * Stores advert state in one preferences file, named by CACHED_PREF_LOCAL, through PrefsFacade.
 * That state is per-advert show counters, per-type index values, the pop and banner advert lists
 * as JSON, a city-code flag and a semicolon-joined list of filter ids. Most keys are a fixed
 * prefix with the type and/or id appended. Every method is static and reads or writes the store
 * directly, with no in-memory copy, so each read sees the latest write. A package-install check
 * through PackageManager sits alongside.
 */
package com.renvefen.advert.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.renvefen.advert.entity.AdertEntity;

import java.util.ArrayList;

import braberio.renvefen.com.prefs.PrefsFacade;

/**
 * @Description : 缓存
 */

public class AdvertCache {

    private static final String CACHED_PREF_LOCAL = "adert_sp_key" ;

    private static final String POPAD_INDEXSHOWTIME_KEY = "popad_indexshowtime_key";
    private static final String POPAD_SHOWTIMES_KEY = "popad_showtimes_key";
    private static final String BANNERAD_SHOWTIMES_KEY = "bannerad_showtimes_key";
    private static final String SHORTCUTAD_SHOWTIMES_KEY = "shortcutad_showtimes_key";

    private static final String CACHED_POPAD_KEY = "advert_cached_popad_key";
    private static final String CACHED_BANNERAD_KEY = "advert_cached_bannerad_key";

    // 有体输城市代码接口是否调用过
    private static final String HAS_GET_CITYCODE = "has_get_city_code_key";

    private static final String ADERT_FILTER_KEY = "adert_filter_key";


    /**
     * Any exception from getPackageInfo, such as the one thrown for an unknown package name, is
     * printed and leaves info null, so false is returned.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info != null;
    }


    /**
     * The key is the prefix followed by type and id with no separator, e.g. type 1 and id "23"
     * give "popad_indexshowtime_key123". An unset key reads as 0.
     */
    public static int getIndexShowTime(int type, String id) {
        return PrefsFacade.getInt(POPAD_INDEXSHOWTIME_KEY + type + id, CACHED_PREF_LOCAL, 0);
    }

    public static void setIndexShowTime(int type, int value, String id) {
        PrefsFacade.putInt(POPAD_INDEXSHOWTIME_KEY + type + id, value, CACHED_PREF_LOCAL);
    }


    /**
     * Type 1 reads the pop counter, 2 the banner counter and 3 the shortcut counter; any other
     * type returns 0 without touching preferences.
     */
    public static int getShowTimes(int type, String id) {
        int times = 0;
        if (type == 1) {
            times = PrefsFacade.getInt(POPAD_SHOWTIMES_KEY + id, CACHED_PREF_LOCAL, 0);
        } else if (type == 2) {
            times = PrefsFacade.getInt(BANNERAD_SHOWTIMES_KEY + id, CACHED_PREF_LOCAL, 0);
        } else if (type == 3) {
            times = PrefsFacade.getInt(SHORTCUTAD_SHOWTIMES_KEY + id, CACHED_PREF_LOCAL, 0);
        }
        return times;
    }


    /**
     * Reads the current count through getShowTimes and writes count + 1 under the same key, as two
     * separate store calls. Types other than 1 to 3 change nothing.
     */
    public static void incrementShowTimes(int type, String id) {
        if (type == 1) {
            putInt(POPAD_SHOWTIMES_KEY + id, getShowTimes(type, id) + 1);
        } else if (type == 2) {
            putInt(BANNERAD_SHOWTIMES_KEY + id, getShowTimes(type, id) + 1);
        } else if (type == 3) {
            putInt(SHORTCUTAD_SHOWTIMES_KEY + id, getShowTimes(type, id) + 1);
        }
    }

    /**
     * The caller supplies the complete key; it goes into the same preferences file as every other
     * value here.
     */
    public static void putInt(String append, int value) {
        PrefsFacade.putInt(append, value, CACHED_PREF_LOCAL);
    }

    /** Cache/Retrieve */
    public static void cachePopAds(ArrayList<AdertEntity> popAds) {
        // Serializes the whole list with fastjson and overwrites whatever list was cached before.
        PrefsFacade.putString(CACHED_POPAD_KEY, JSON.toJSONString(popAds), CACHED_PREF_LOCAL);
    }

    public static void cacheBannerAds(ArrayList<AdertEntity> bannerAds) {
        PrefsFacade.putString(CACHED_BANNERAD_KEY, JSON.toJSONString(bannerAds), CACHED_PREF_LOCAL);
    }

    public static ArrayList<AdertEntity> getCachedPopAds() {
        // Returns null when nothing is stored or the stored text is empty. Otherwise the JSON is
        // parsed into AdertEntity objects and the resulting List is cast to ArrayList.
        String value = PrefsFacade.getString(CACHED_POPAD_KEY, CACHED_PREF_LOCAL);
        if (!TextUtils.isEmpty(value)) {
            return (ArrayList<AdertEntity>) JSON.parseArray(value, AdertEntity.class);
        } else {
            return null;
        }
    }

    public static ArrayList<AdertEntity> getCachedBannerAds() {
        String value = PrefsFacade.getString(CACHED_BANNERAD_KEY, CACHED_PREF_LOCAL);
        if (!TextUtils.isEmpty(value)) {
            return (ArrayList<AdertEntity>) JSON.parseArray(value, AdertEntity.class);
        } else {
            return null;
        }
    }

    public static void markCityCodeFetched() {
        // Only ever set to true here; nothing in this class clears it.
        PrefsFacade.putBoolean(HAS_GET_CITYCODE, true, CACHED_PREF_LOCAL);
    }

    public static boolean isCityCodeFetched() {
        // Reads false until markCityCodeFetched has run.
        return PrefsFacade.getBoolean(HAS_GET_CITYCODE, CACHED_PREF_LOCAL, false);
    }

    /**
     * Splits the stored text on ";", e.g. "5;9" gives ["5", "9"]. Returns null when nothing is
     * stored; otherwise it returns a new list that addFilterId extends.
     */
    public static ArrayList<String> getFilterIds() {
        String ids = PrefsFacade.getString(ADERT_FILTER_KEY, CACHED_PREF_LOCAL);
        if (!TextUtils.isEmpty(ids)) {
            String[] idses = ids.split(";");
            if (idses != null && idses.length > 0) {
                ArrayList<String> returns = new ArrayList<>();
                for (int i = 0; i < idses.length; i++) {
                    returns.add(idses[i]);
                }
                return returns;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Appends the id as a decimal string and rewrites the whole stored value. Duplicates are not
     * checked, so adding 5 twice stores "5;5". With no stored list, a new one holding just this id
     * is saved.
     */
    public static void addFilterId(int id) {
        ArrayList<String> filters = AdvertCache.getFilterIds();
        if (filters != null && filters.size() > 0) {
            filters.add("" + id);
            saveFilterIds(filters);
        } else {
            ArrayList<String> fieldss = new ArrayList<>();
            fieldss.add("" + id);
            saveFilterIds(fieldss);
        }
    }

    /**
     * Joins with ";" and no trailing separator, e.g. ["5", "9"] becomes "5;9".
     */
    private static void saveFilterIds(ArrayList<String> filterIds) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < filterIds.size(); i++) {
            if (i == 0) {
                sb.append(filterIds.get(i));
            } else {
                sb.append(";" + filterIds.get(i));
            }
        }
        PrefsFacade.putString(ADERT_FILTER_KEY, sb.toString(), CACHED_PREF_LOCAL);
    }
}
