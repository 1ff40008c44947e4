package braberio.renvefen.com.mine.ui.widget;

import android.view.LayoutInflater;
import android.view.View;

import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.guideview.Component;

/**
 * The tip of the income screen's second guide, shown under the exchange row it points at
 * (WeChat red packet, Alipay or the default row; view_profit_guid_bottom).
 */
public class AliGuideTip implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout_ attributes are ignored; each call
        // builds a new view.
        return inflater.inflate(MineResources.LayoutIds.view_profit_guid_bottom, null);
    }
}
