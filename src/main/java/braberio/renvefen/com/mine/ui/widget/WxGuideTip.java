package braberio.renvefen.com.mine.ui.widget;

import android.view.LayoutInflater;
import android.view.View;

import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.guideview.Component;

/**
 * The tip of the income screen's first guide, shown under the profit view (view_profit_guid_top).
 */
public class WxGuideTip implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout_ attributes are ignored; each call gives
        // a new view.
        return inflater.inflate(MineResources.LayoutIds.view_profit_guid_top, null);
    }
}
