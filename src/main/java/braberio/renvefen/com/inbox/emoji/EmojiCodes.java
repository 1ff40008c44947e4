/*
 * Holds sixty lowercase hexadecimal strings, four or five digits each, in one public static array
 * that other code can read.
 */
package braberio.renvefen.com.inbox.emoji;

/**
 * emoji codes
 */
public class EmojiCodes {
    /**
     * Entries are distinct, so a caller can map a position to a code and back; the order of the
     * ten rows of six is the order callers see.
     */
    public static String[] emojiCodes= {
            "1f603","1f60d","1f612","1f633","1f601","1f618",
            "1f609","1f620","1f61e","1f625","1f62d","1f61d",
            "1f621","1f623","1f614","1f604","1f637","1f61a",
            "1f613", "1f602", "1f60a", "1f622", "1f61c", "1f628",
            "1f630", "1f632", "1f60f", "1f631", "1f62a", "1f616",
            "1f60c", "1f47f", "1f47b", "1f385", "1f467", "1f466",
            "1f469", "1f468", "1f436", "1f431", "1f44d", "1f44e",
            "1f44a", "270a", "270c", "1f4aa", "1f44f", "1f448",
            "1f446", "1f449", "1f447", "1f44c", "2764", "1f494",
            "1f64f", "2600", "1f319", "1f31f", "26a1", "2601"};
}
