package braberio.renvefen.com.mine.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Row-wrapping layout of the chat-hosting screens' label areas. The line breaking is the
 * framework flow layout's; this type is what the hosting adapters hand to their getView.
 */
public class FlowLayout extends braberio.renvefen.com.framework.view.flowlayout.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor, so removing it stops the layout from
     * being used in XML.
     */
    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
