/*
 * A static hit test that checks a point, in the parent's coordinates, against a view's bounds
 * shifted by its translation.
 */
package braberio.renvefen.com.inbox.view;

import android.support.v4.view.ViewCompat;
import android.view.View;

public class ViewHitUtils {
    // Whether the point lies within the view's bounds, including its translation
    public static boolean isPointInView(View v, int x, int y) {
        // Translation is rounded by adding 0.5 and truncating, for example 2.6 becomes 3. All four
        // edges are inclusive.
        final int t = (int) (ViewCompat.getTranslationX(v) + 0.5f);
        final int r = v.getLeft() + t;
        final int l = v.getRight() + t;


        final int ti = (int) (ViewCompat.getTranslationY(v) + 0.5f);
        final int b = v.getTop() + ti;
        final int tt = v.getBottom() + ti;
        return (x >= r && x <= l && y >= b && y <= tt);
    }
}
