package braberio.renvefen.com.httpclient.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import braberio.renvefen.com.httpclient.alias.ParamNameTable;

/**
 * The server sends the JSON keys of its answers under the short aliases of ParamNameTable
 * ("b80" for "userId", "b13" for "code"). This puts the full names back, so the decrypted text
 * can be bound to the response classes by field name.
 */
public class ParamRestorer {

    /**
     * Alias to full name: ParamNameTable.KEY_ALIAS_MAP turned round.
     */
    private static final Map<String, String> NAME_BY_ALIAS = new HashMap<String, String>();

    /**
     * A quoted alias used as a key, that is followed by a colon.
     */
    private static final Pattern ALIAS_KEY = Pattern.compile("\"(b\\d+)\"(\\s*:)");

    static {
        // Filled once, when the class loads, before any restoreNames call.
        for (Map.Entry<String, String> entry : ParamNameTable.KEY_ALIAS_MAP.entrySet()) {
            NAME_BY_ALIAS.put(entry.getValue(), entry.getKey());
        }
    }

    /**
     * Returns json with every aliased key replaced by its full name, at any depth. Values, keys
     * that are not aliases ("body") and aliases the table does not know are kept as they are.
     * The table is shared by every response, so the text is restored the same way whatever clazz
     * it is parsed into. Null or empty text (a body that could not be decrypted) is returned as
     * it is.
     */
    public static <T> String restoreNames(Class<T> clazz, String json) {
        if (TextUtils.isEmpty(json)) {
            return json;
        }
        // Only a quoted b-number followed by a colon matches. A value such as "b12" is not
        // followed by a colon and stays as it is.
        Matcher matcher = ALIAS_KEY.matcher(json);
        StringBuffer restored = new StringBuffer(json.length());
        while (matcher.find()) {
            String name = NAME_BY_ALIAS.get(matcher.group(1));
            // The whitespace before the colon is kept, so the layout of the text is unchanged. For
            // example, "b80" : "7" becomes "userId" : "7".
            String key = "\"" + (name != null ? name : matcher.group(1)) + "\"" + matcher.group(2);
            // quoteReplacement stops a '$' or '\' in the key from being read as a group reference.
            matcher.appendReplacement(restored, Matcher.quoteReplacement(key));
        }
        matcher.appendTail(restored);
        return restored.toString();
    }
}
