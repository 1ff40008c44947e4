package braberio.renvefen.com.framework.view.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import braberio.renvefen.com.framework.ResourceIds.IdRes;
import braberio.renvefen.com.framework.ResourceIds.LayoutRes;
import braberio.renvefen.com.framework.ResourceIds.StringRes;

/**
 * The stand-in a list screen shows instead of its list: either the load-failed look (text and a
 * "load again" button that calls Listener.onRetry) or the empty look (an image, up to two hint
 * lines and an action text that also calls onRetry). The screen shows and hides the view itself.
 */
public class LoadFailedView extends LinearLayout {

    /**
     * Implemented by the screen that owns the view.
     */
    public interface Listener {

        /**
         * "Load again" or the empty look's action text was tapped.
         */
        void onRetry();

        /**
         * Not called by this view; screens that keep a body for it still compile against it.
         */
        default void onCancel() {
        }

        /**
         * Not called by this view either; screens that react to the network coming back keep
         * their body for it here.
         */
        default void onNetworkRestored() {
        }
    }

    private View failedLayout;
    private TextView failedText;
    private TextView retryButton;
    private View emptyLayout;
    private ImageView emptyImage;
    private TextView emptyHint;
    private TextView emptyHint2;
    private TextView emptyText;

    private Listener listener;
    /**
     * Remembers setRetryVisible across later setLoading calls.
     */
    private boolean retryVisible = true;

    public LoadFailedView(Context context) {
        super(context);
        initView(context);
    }

    public LoadFailedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadFailedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(LayoutRes.view_load_failed, this);
        failedLayout = findViewById(IdRes.no_network_ll);
        failedText = (TextView) findViewById(IdRes.no_network_tv);
        retryButton = (TextView) findViewById(IdRes.no_network_tv2);
        emptyLayout = findViewById(IdRes.empty_ll);
        emptyImage = (ImageView) findViewById(IdRes.empty_img);
        emptyHint = (TextView) findViewById(IdRes.empty_title_tv);
        emptyHint2 = (TextView) findViewById(IdRes.empty_title_tv2);
        emptyText = (TextView) findViewById(IdRes.empty_tv);

        retryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to the loading look before onRetry, so a setLoading(false) or
                // setEmptyMode made from inside onRetry wins.
                setLoading(true);
                if (listener != null) {
                    listener.onRetry();
                }
            }
        });
        emptyText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty look stays as it is; there is no loading switch here.
                if (listener != null) {
                    listener.onRetry();
                }
            }
        });
        // Starts in the load-failed look, not loading.
        setEmptyMode(false);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * true shows the empty look, false the load-failed look (not loading).
     */
    public void setEmptyMode(boolean empty) {
        // Exactly one of the two looks is visible.
        emptyLayout.setVisibility(empty ? VISIBLE : GONE);
        failedLayout.setVisibility(empty ? GONE : VISIBLE);
        // Going back to the failed look always resets it to failed, not loading.
        if (!empty) {
            setLoading(false);
        }
    }

    /**
     * In the load-failed look: true says a load is under way and hides "load again", false says
     * it failed and offers "load again" (unless hidden through setRetryVisible).
     */
    public void setLoading(boolean loading) {
        failedText.setText(loading ? StringRes.framework_msg_dlg_load_tv : StringRes.framework_msg_load_failed_tv);
        // "Load again" shows only when not loading and not turned off.
        retryButton.setVisibility(!loading && retryVisible ? VISIBLE : GONE);
    }

    /**
     * Shows or hides "load again" for screens that reload some other way (pull to refresh).
     */
    public void setRetryVisible(boolean visible) {
        retryVisible = visible;
        // Applied at once, even while loading; the next setLoading works it out again.
        retryButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setEmptyImg(int resId) {
        emptyImage.setImageResource(resId);
    }

    /**
     * The empty look's action text; tapping it calls onRetry.
     */
    public void setEmptyTv(String text) {
        emptyText.setText(text);
    }

    public void setEmptyTvVisible(boolean visible) {
        emptyText.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The empty look's hint lines. A null second line is hidden.
     */
    public void setEmptyHints(String hint, String hint2) {
        emptyHint.setText(hint);
        emptyHint2.setText(hint2);
        // Only null hides the second line; an empty string keeps it visible.
        emptyHint2.setVisibility(hint2 == null ? GONE : VISIBLE);
    }
}
