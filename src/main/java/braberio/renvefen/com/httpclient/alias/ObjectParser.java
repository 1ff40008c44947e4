/*
 * Converts a JSON string into an instance of a requested class.
 */
package braberio.renvefen.com.httpclient.alias;

public interface ObjectParser {
    <T> T parse(String json, Class<T> clazz);
}
