package braberio.renvefen.com.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import braberio.renvefen.com.framework.ResourceIds.IdRes;
import braberio.renvefen.com.framework.ResourceIds.LayoutRes;

/**
 * Title bar of the home tab: the page tab strip with an icon on its right. The icon is the
 * card/list toggle; the screen sets its image and its click.
 */
public class TopTitleView extends RelativeLayout {

    private YueTitleBarTabStrip strip;
    private ImageView rightIv;

    public TopTitleView(Context context) {
        super(context);
        initView(context);
    }

    public TopTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TopTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with this as root, so the layout's views become direct children. Every
        // constructor runs it, so the getters never see an uninflated bar.
        LayoutInflater.from(context).inflate(LayoutRes.view_top_title, this);
        strip = (YueTitleBarTabStrip) findViewById(IdRes.titlebar_tabstrip);
        rightIv = (ImageView) findViewById(IdRes.title_iv_right);
    }

    public YueTitleBarTabStrip getStrip() {
        return strip;
    }

    public ImageView getRightIv() {
        return rightIv;
    }

    /**
     * Only the icon takes the click, not the whole bar.
     */
    public void setRightClickListener(OnClickListener listener) {
        rightIv.setOnClickListener(listener);
    }
}
