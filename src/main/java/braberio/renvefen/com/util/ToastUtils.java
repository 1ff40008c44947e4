/*
 * Shows short messages in a centred custom toast and a separate no-network toast, both through one
 * shared Toast. That Toast and its views are created once from the application context and then
 * reused. showToast and showToastResourceOnUi move the work to the UI thread when given an
 * Activity; with any other Context they run it on the calling thread. Because the Toast is shared,
 * the method that ran last decides its view and duration.
 */
package braberio.renvefen.com.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtils {
    /**
     * The Toast is created on first use from the application context, so it holds no Activity, and
     * every show call reuses it.
     */
    private static Toast toast;
    private static View toastView;
    private static View networkToastView;

    // 直接在子线程调用
    public static void showToast(final Context context, final String text) {
        try {
            // Null or empty text shows nothing.
            if(!TextUtils.isEmpty(text)){
                // Only an Activity offers runOnUiThread; any other Context is used on the current
                // thread, which needs a Looper for the toast to be created and shown.
                if(context instanceof Activity){
                    ((Activity)context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                showCustomToast(context, text);
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
                }else{
                    showCustomToast(context, text);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showCustomToast(Context context, String text){
        if (toast == null) {
            toast = new Toast(context.getApplicationContext());
        }
        if (toastView == null) {
            toastView = LayoutInflater.from(context.getApplicationContext()).inflate(AppResources.Layout.layout_toast, null);
        }
        // The view is set again on each call because showNoNetworkToast may have swapped in its
        // own view on the shared toast.
        toast.setView(toastView);
        TextView textView = (TextView) toastView.findViewById(AppResources.Id.tvToast);
        textView.setText(text);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // Duration is never set here, so once showNoNetworkToast has run, later messages keep its
        // LENGTH_LONG.
        toast.show();
    }

    public static void showToastResource(Context context, int resId) {
        showCustomToast(context, context.getResources().getString(resId));
    }

    public static void showToastResourceOnUi(final Context context, final int resId) {
        try {
            // The same Activity-or-current-thread rule as showToast applies, but without the
            // empty-text check.
            if(context instanceof Activity){
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            showToastResource(context, resId);
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }else{
                showToastResource(context, resId);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showNoNetworkToast(final Context context) {
        if (toast == null) {
            toast = new Toast(context.getApplicationContext());
        }
        if (networkToastView == null) {
            networkToastView = LayoutInflater.from(context.getApplicationContext()).inflate(AppResources.Layout.dailog_no_network, null);
        }

        // The root LinearLayout is sized to 100 dp in both dimensions through DeviceInfo.dpToPx
        // before each show.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DeviceInfo.dpToPx(context, 100.0F), DeviceInfo.dpToPx(context, 100.0F));
        networkToastView.findViewById(AppResources.Id.no_network_toast_root_ll).setLayoutParams(params);
        toast.setView(networkToastView);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}
