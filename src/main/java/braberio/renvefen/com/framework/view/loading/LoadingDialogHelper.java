/*
 * Tracks the current loading dialog in one static field. Each show method first dismisses the
 * previous dialog, then builds and shows a new one for the given activity. Message updates and
 * dismissals act on whichever dialog is current.
 */
package braberio.renvefen.com.framework.view.loading;

import android.app.Activity;

import braberio.renvefen.com.framework.ResourceIds.StringRes;

/**
 * loading dialog helper
 */
public class LoadingDialogHelper {

    private static LoadingDialog loadingDialog;

    /**
     * show loading
     */
    public static void showLoading(Activity activity) {
        LoadingDialogHelper.dismissLoading();
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.showLoading();
    }

    /**
     * loading dialog 默认提示
     */
    public static void showLoadingWithDefaultMessage(Activity context) {
        LoadingDialogHelper.dismissLoading();
        loadingDialog = new LoadingDialog(context);
        loadingDialog.showLoadingWithMessage(context.getString(StringRes.framework_msg_loading_dialog));

    }

    /**
     * show loading
     */
    public static void showLoadingWithMessage(Activity context, String loadingText) {
        LoadingDialogHelper.dismissLoading();
        loadingDialog = new LoadingDialog(context);
        loadingDialog.showLoadingWithMessage(loadingText);
    }

    /**
     * update loading text
     */
    public static void updateLoadingMessage(String msg) {

        // Does nothing when no dialog is held.
        if (loadingDialog != null)
            loadingDialog.updateMessage(msg);
    }

    /**
     * dismiss loading
     */
    public static void dismissLoading() {
        // Any exception from dismissing is swallowed. In that case the field is not cleared,
        // because the reset comes after the call.
        try {
            if (loadingDialog != null) {
                loadingDialog.dismissLoading();
                loadingDialog = null;
            }

        } catch (Exception e) {
        }
    }

}
