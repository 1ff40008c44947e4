package braberio.renvefen.com.framework.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/**
 * The web view of WebActivity. Pages load inside it; a page that fails to load shows the
 * activity's load-failed view, a page's title goes to the activity's title bar (WebActivity.setTitle
 * keeps the title the caller gave when there is one), and a page's full-screen view (a video) is
 * laid over the screen until back hides it (isCustomViewHidden / hideCustomView). The page reaches
 * the app through JsBridge, registered as the JS object "JsBridge".
 */
public class RenveFenWebView extends WebView {

    /**
     * Null until setmWebActivity is called. The callbacks check for it, so events before then are
     * dropped.
     */
    private WebActivity mWebActivity;
    /** The page's full-screen view while it shows, else null. */
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;

    public RenveFenWebView(Context context) {
        super(context);
        init();
    }

    public RenveFenWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RenveFenWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Registered before any page loads, so the first page already sees "JsBridge".
        addJavascriptInterface(new JsBridge(getContext()), "JsBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Every error this callback receives shows the activity's load-failed view.
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (mWebActivity != null) {
                    mWebActivity.showLoadFailed();
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (mWebActivity != null) {
                    // The activity decides whether this replaces a title the caller gave.
                    mWebActivity.setTitle(title);
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Only one full-screen view at a time: a second request is refused by telling the
                // page at once that it is hidden.
                if (customView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                // With no activity to lay it over, the request is ignored and the callback is
                // never called.
                if (mWebActivity == null) {
                    return;
                }
                // Added to the decor view so it covers everything in the window, the title bar
                // included.
                customView = view;
                customViewCallback = callback;
                ((ViewGroup) mWebActivity.getWindow().getDecorView()).addView(view, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });
    }

    /**
     * The activity the page reports to (load failure, title, full-screen view).
     */
    public void setmWebActivity(WebActivity webActivity) {
        mWebActivity = webActivity;
    }

    /**
     * True while no full-screen view of the page is showing.
     */
    public boolean isCustomViewHidden() {
        return customView == null;
    }

    /**
     * Takes the page's full-screen view away and tells the page.
     */
    public void hideCustomView() {
        if (customView == null) {
            return;
        }
        // Removed from whatever parent holds it now.
        if (customView.getParent() instanceof ViewGroup) {
            ((ViewGroup) customView.getParent()).removeView(customView);
        }
        // Cleared before the callback, so if the page answers with onHideCustomView,
        // hideCustomView returns at once.
        customView = null;
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
    }
}
