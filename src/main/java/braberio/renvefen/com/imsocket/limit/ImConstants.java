package braberio.renvefen.com.imsocket.limit;

/**
 * Mutable static strings, empty until some caller assigns them.
 */
public class ImConstants {
    public static String firstValue = "";
    public static String secondValue = "";
}
