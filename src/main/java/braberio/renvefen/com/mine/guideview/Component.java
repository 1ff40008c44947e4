package braberio.renvefen.com.mine.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * The tip a GuideView shows next to its highlighted target (AliGuideTip, WxGuideTip).
 */
public interface Component {

    /**
     * Builds the tip's view; it is placed under the target.
     */
    View getView(LayoutInflater inflater);
}
