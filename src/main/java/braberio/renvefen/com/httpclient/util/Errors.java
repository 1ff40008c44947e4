package braberio.renvefen.com.httpclient.util;

/**
 * Argument checks of the request classes.
 */
public class Errors {

    /**
     * Throws IllegalArgumentException with the given message.
     */
    public static void illegalArgument(String msg) {
        // The exception is unchecked, so callers need no throws clause. This method never returns
        // normally.
        throw new IllegalArgumentException(msg);
    }
}
