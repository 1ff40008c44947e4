package braberio.renvefen.com.stub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * One request as the stand-in received it: the service key it was routed to (null for a plain
 * path), its form or query params under the names the client sent (the short aliases a81, a56 ...,
 * the session p1 / p2, the device params m1 ..., and "" where the code hides a name), the file
 * parts of a multipart body, and the user of the session p1 names.
 */
public class StubRequest {
    public final String method;
    public final String path;
    public final String serviceKey;
    public final Map<String, String> params;
    public final Map<String, StubFile> files;
    /** The user of a live session named by p1, or null. */
    public final Long userId;

    StubRequest(String method, String path, String serviceKey, Map<String, String> params,
                Map<String, StubFile> files, Long userId) {
        this.method = method;
        this.path = path;
        this.serviceKey = serviceKey;
        this.params = Collections.unmodifiableMap(new LinkedHashMap<String, String>(params));
        this.files = Collections.unmodifiableMap(new LinkedHashMap<String, StubFile>(files));
        this.userId = userId;
    }

    public String param(String name) {
        return params.get(name);
    }

    /**
     * The first of names that was sent with a non-empty value, or null.
     */
    public String firstParam(String... names) {
        for (String name : names) {
            String value = params.get(name);
            if (value != null && value.length() > 0) {
                return value;
            }
        }
        return null;
    }

    /**
     * The first value that fits pattern among the params the caller chose (not the session or
     * device params), under whatever name it came, the hidden "" included. This is how the
     * stand-in takes what it gets where the code hides a param's name.
     */
    public String valueMatching(Pattern pattern) {
        for (String value : values()) {
            if (pattern.matcher(value).matches()) {
                return value;
            }
        }
        return null;
    }

    /**
     * The values of the params the caller chose, leaving out the session (p1, p2) and device
     * (m1 ...) params NetworkManager adds.
     */
    public List<String> values() {
        List<String> values = new ArrayList<String>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            if (!key.equals("p1") && !key.equals("p2") && !key.matches("m\\d+") && entry.getValue() != null) {
                values.add(entry.getValue());
            }
        }
        return values;
    }

    @Override
    public String toString() {
        return method + " " + path + (serviceKey != null ? " (" + serviceKey + ")" : "") + " " + params;
    }
}
