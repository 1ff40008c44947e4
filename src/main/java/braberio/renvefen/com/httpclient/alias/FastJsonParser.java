/*
 * ObjectParser backed by fastjson, mapping a JSON string onto an instance of the given class.
 */
package braberio.renvefen.com.httpclient.alias;

import com.alibaba.fastjson.JSON;

public class FastJsonParser implements ObjectParser {
    @Override
    public <T> T parse(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }
}
