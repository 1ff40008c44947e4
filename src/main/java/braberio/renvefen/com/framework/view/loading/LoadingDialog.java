/*
 * Transparent, centered loading dialog with an animated ball indicator and an optional status
 * line. The view is built in the constructor, so the indicator and text exist as soon as the
 * dialog is created. Plain show() is blocked so callers go through showLoading or
 * showLoadingWithMessage, which start the animation first. Both dismissLoading and the dismiss
 * listener stop the animation and drop the indicator reference.
 */
package braberio.renvefen.com.framework.view.loading;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import braberio.renvefen.com.framework.ResourceIds.IdRes;
import braberio.renvefen.com.framework.ResourceIds.LayoutRes;
import braberio.renvefen.com.framework.ResourceIds.StyleRes;

/**
 * loading dialog
 */
public class LoadingDialog extends Dialog implements DialogInterface.OnDismissListener {

    private RenveFenBallFadeIndicatorView loadingView;
    private TextView statusText;

    public LoadingDialog(Context context) {
        super(context, StyleRes.DialogPanel);
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        setOnDismissListener(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = getWindow();
        win.setBackgroundDrawableResource(android.R.color.transparent);
        win.setGravity(Gravity.CENTER);
        setContentView(LayoutRes.dailog_ys_loading);
        loadingView = (RenveFenBallFadeIndicatorView) findViewById(IdRes.ys_ball_loading_v);
        statusText = (TextView) findViewById(IdRes.ys_status_tv);
        setCancelable(true);
    }


    @Override
    public void show() {
        // Throwing here means the dialog cannot appear without its animation started; the show
        // methods below call super.show() directly.
        throw new RuntimeException("please use showLoading(), showLoading(String message)");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if(loadingView!=null) {
            loadingView.stopAnimation();
            // After a dismiss the indicator field is null, so showing this same instance again
            // does not restart the animation; the helper creates a fresh dialog for each show.
            loadingView = null;
        }
    }

    public void showLoading() {
        if (statusText != null)
            statusText.setVisibility(View.GONE);
        if (loadingView != null)
            loadingView.startAnimation();
        super.show();
    }

    public void showLoadingWithMessage(String msg) {
        if (statusText != null) {
            statusText.setText(msg);
            statusText.setVisibility(View.VISIBLE);
        }
        if (loadingView != null)
            loadingView.startAnimation();
        super.show();
    }

    public void updateMessage(String msg) {
        if (statusText != null) {
            statusText.setText(msg);
            statusText.setVisibility(View.VISIBLE);
        }
    }

    public void dismissLoading() {
        if (loadingView != null) {
            loadingView.stopAnimation();
            loadingView = null;
        }
        super.dismiss();
    }
}
