/*
 * Holds one public, mutable static array of four ascending interval values.
 */
package braberio.renvefen.com.mine.interval;

public class IntervalTable {

    public static int[] intervals = {1, 3, 6, 12};
}
