package braberio.renvefen.com.framework.chat;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

import braberio.renvefen.com.httpclient.entity.AppStoreEntity;
import braberio.renvefen.com.prefs.PrefsFacade;

public class DownloadAppCache {
    /**
     * 添加缓存
     */
    public static void addDownloadApp(AppStoreEntity app) {
        ArrayList<AppStoreEntity> tmp = null;
        String ret = PrefsFacade.getString("download_app_key");
        tmp = (ArrayList<AppStoreEntity>) JSON.parseArray(ret, AppStoreEntity.class);
        // When nothing is stored, parsing yields null and a fresh list is started.
        if (tmp == null) {
            tmp = new ArrayList<AppStoreEntity>();
        } else {
            // Only the first entry with a matching appId is removed, and the break is required
            // because continuing a for-each after a removal would throw
            // ConcurrentModificationException.
            for (AppStoreEntity e : tmp) {
                if (e.appId.equals(app.appId)) {
                    tmp.remove(e);
                    break;
                }
            }
        }
        tmp.add(0, app);
        PrefsFacade.putString("download_app_key", JSON.toJSONString(tmp));
    }

    /**
     * 获取缓存
     */
    public static ArrayList<AppStoreEntity> getDownloadApps() {
        ArrayList<AppStoreEntity> tmp = null;
        String ret = PrefsFacade.getString("download_app_key");
        tmp = (ArrayList<AppStoreEntity>) JSON.parseArray(ret, AppStoreEntity.class);
        return tmp;

    }

    /**
     * 保存缓存
     */
    public static void saveDownloadApps(ArrayList<AppStoreEntity> apps) {
        PrefsFacade.putString("download_app_key", JSON.toJSONString(apps));
    }

}
