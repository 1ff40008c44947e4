/*
 * Keeps one SearchContionEntity across sessions by saving it as a fastjson JSON string under the
 * key condition and parsing that string back into a new entity on read, so only the fields
 * fastjson serializes survive the round trip.
 */
package braberio.renvefen.com.find.prefs;

import com.alibaba.fastjson.JSON;

import braberio.renvefen.com.httpclient.entity.SearchContionEntity;
import braberio.renvefen.com.prefs.PrefsFacade;

/**
 * 搜索条件
 */
public class SearchConditionPrefs {

    public static void saveSearchCondition(SearchContionEntity entity) {
        PrefsFacade.putString("condition", JSON.toJSONString(entity));
    }

    public static SearchContionEntity getSearchCondition() {
        String value = PrefsFacade.getString("condition");
        SearchContionEntity entity = JSON.parseObject(value, SearchContionEntity.class);
        return entity;
    }

}
