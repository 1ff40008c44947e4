/*
 * Handler that keeps only the Context it was built with; CycleViewPager overrides handleMessage on
 * an anonymous instance.
 */
package braberio.renvefen.com.mine.viewpager;

import android.content.Context;
import android.os.Handler;

public class CycleHandler extends Handler {

    Context context;

    public CycleHandler(Context context) {
        this.context = context;
    }
}
