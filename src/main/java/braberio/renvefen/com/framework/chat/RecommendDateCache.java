package braberio.renvefen.com.framework.chat;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

import braberio.renvefen.com.httpclient.entity.YueGlobalEntity;
import braberio.renvefen.com.prefs.PrefsFacade;

public class RecommendDateCache {
    /**
     * Returns null when nothing has been stored. The whole list is stored as one JSON string and
     * replaced on each save.
     */
    public static ArrayList<YueGlobalEntity> getRecommendDates() {
        String dateStr = PrefsFacade.getString("recommend_date_list");
        ArrayList<YueGlobalEntity> dates = (ArrayList<YueGlobalEntity>) JSON.parseArray(dateStr, YueGlobalEntity.class);
        return dates;
    }

    public static void saveRecommendDates(ArrayList<YueGlobalEntity> dates) {
        PrefsFacade.putString("recommend_date_list", JSON.toJSONString(dates));
    }
}
