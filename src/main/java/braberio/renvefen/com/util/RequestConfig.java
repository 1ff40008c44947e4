/*
 * Builds two parallel static lists once at class load, pairing the entry at each index of keys
 * with the value at the same index of timeouts. Both lists get 13 entries in matching order. The
 * nested Defaults interface supplies a shared zero-length int array.
 */
package braberio.renvefen.com.util;

import java.util.ArrayList;

public class RequestConfig {

    /**
     * final fixes only the reference; the list itself stays mutable, so adding to one list without
     * the other breaks the index pairing.
     */
    public static final ArrayList<String> keys = new ArrayList<String>();

    public static final ArrayList<Integer> timeouts = new ArrayList<Integer>();
    static {


        // Every add to keys is followed by exactly one add to timeouts, which keeps the two lists
        // the same length.
        keys.add("");
        timeouts.add(7200);
        keys.add("");
        timeouts.add(7200);
        keys.add("");
        timeouts.add(7200);
        keys.add("");
        timeouts.add(7200);

        keys.add("");
        timeouts.add(7200);

       keys.add("");
       timeouts.add(7200);


        keys.add("");
        timeouts.add(600);
        keys.add("");
        timeouts.add(600);

        keys.add("");
        timeouts.add(600);

        keys.add("");
        timeouts.add(600);

        keys.add("");
        timeouts.add(7200);
        keys.add("");
        timeouts.add(7200);
        keys.add("");
        timeouts.add(7200);
    }

    public interface Defaults{
        /**
         * Interface fields are implicitly public, static and final.
         */
        int[] EMPTY_INTS = new int[0];
    }

}
