/*
 * Shows a web page in a RenveFenWebView, with a title bar and a view for failed loads. start packs
 * the URL, title and title flag into the Intent. onCreate reads them before inflating the layout,
 * then sets the title and configures and loads the WebView. The page loads only when a network is
 * available and the URL is not empty; otherwise the failure view appears, and its retry callback
 * repeats the same check. The back key first hides a custom view, then steps back through WebView
 * history, and only then uses default handling.
 */
package braberio.renvefen.com.framework.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;

import braberio.renvefen.com.util.NetworkUtils;
import braberio.renvefen.com.util.ToastUtils;
import braberio.renvefen.com.framework.ResourceIds;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.framework.view.loading.LoadFailedView;

@SuppressLint("ClickableViewAccessibility")
public class WebActivity extends RenveFenActivity implements LoadFailedView.Listener {
    private LoadFailedView loadFailedView;
    private String url;
    private boolean showTitle;
    private String title;
    private RenveFenWebView webView;


    /**
     * A title flag of true makes initTitle show actTitle; false leaves the bar to titles passed in
     * later through setTitle.
     */
    public static void start(Context context, String url, String actTitle, boolean showTitle) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("WEBVIEW_URL", url);//WEB URL
        intent.putExtra("WEBVIEW_IS_TITLEVIEW", actTitle);//WEB标题
        intent.putExtra("WEBVIEW_IS_SHOWTITLE", showTitle);//显示WEB标题
        context.startActivity(intent);
    }

    /**
     * Passes no fixed title and a false flag, so only setTitle can label the bar.
     */
    public static void start(Context context, String url) {
        start(context, url, null, false);
    }

    /**
     * Shows a toast and the failure view with its loading state off; onRetry hides the view again
     * once a load starts.
     */
    public void showLoadFailed() {
        ToastUtils.showNoNetworkToast(this);
        loadFailedView.setVisibility(View.VISIBLE);
        loadFailedView.setLoading(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initTitle and initWebView, which use the url, title and showTitle values
        // read here.
        readIntent();
        setContentView(ResourceIds.LayoutRes.activity_web);
        initTitle();
        initWebView();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initTitle() {
        // A fixed title needs both the flag and non-empty text; otherwise the bar is not changed
        // here.
        if (showTitle && !TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);
        }
    }


    private boolean isAssets = false;

    @SuppressWarnings("deprecation")
    private void initWebView() {
        loadFailedView = (LoadFailedView) findViewById(ResourceIds.IdRes.web_network_ll);
        webView = (RenveFenWebView) findViewById(ResourceIds.IdRes.webview);
        webView.setmWebActivity(this);
        // webview 禁用硬件加速
        if (Build.VERSION.SDK_INT >= 11) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(false);// 不显示缩放按钮
        webView.getSettings().setAppCacheEnabled(true);
        webView.setDrawingCacheEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, compatibility mode lets a secure page load some insecure
            // subresources instead of blocking all of them.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if (isAssets) {
        }
        loadFailedView.setListener(this);
        // With no network the page is not requested at all. With a network but an empty URL,
        // nothing loads and no failure view is shown.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showLoadFailed();
        } else {
            if (!TextUtils.isEmpty(url)) {
                loadUrl(url);
            }
        }
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {

            url = intent.getStringExtra("WEBVIEW_URL");
            // Missing extras fall back to their defaults: true for ASSETS and the title flag, null
            // for the strings. With no extras at all, the fields keep their initial values (url
            // null, showTitle false), so nothing loads.
            isAssets = intent.getBooleanExtra("ASSETS", true);
            showTitle = intent.getBooleanExtra("WEBVIEW_IS_SHOWTITLE", true);
            title = intent.getStringExtra("WEBVIEW_IS_TITLEVIEW");
        }
    }

    private void loadUrl(String url) {
        // Clears the WebView back/forward list before each load; onKeyDown checks that list
        // through canGoBack.
        webView.clearHistory();
        webView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back key order: hide a shown custom view first, else go back in page history, else
            // fall through to default handling, which can close the activity.
            if (!webView.isCustomViewHidden()) {
                webView.hideCustomView();
                return true;
            }
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCancel() {

    }

    /**
     * Applies a page-supplied title only when no fixed title was requested, and ignores empty
     * text, so this method never overwrites a fixed title set through start.
     */
    public void setTitle(String aTitle) {
        if (!showTitle) {
            if (!TextUtils.isEmpty(aTitle))
                titleBar.setTitle(aTitle);
        }
    }

    @Override
    public void onRetry() {
        // Reloads and hides the failure view only when there is a network and a URL. Otherwise the
        // view stays and a no-network toast is shown, even when the real cause is an empty URL.
        if (NetworkUtils.isNetworkAvailable(this) && !TextUtils.isEmpty(url)) {
            loadUrl(url);
            loadFailedView.setVisibility(View.GONE);
        } else {
            ToastUtils.showNoNetworkToast(this);
        }
    }
}
