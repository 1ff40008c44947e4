package braberio.renvefen.com.framework.chat;

import android.app.Activity;
import android.content.Context;

import braberio.renvefen.com.framework.view.MessageToastDialog;

public class ShareDialogHelper {
    private static Context sharedActivity;
    private static MessageToastDialog sharedDialog;

    /**
     * 展示通知
     */
    public static void showShareDialog(Activity activity, String msg, String title, final String chatkey, final String uid, final long chatid, final int chatType) {
        try {
            if (sharedDialog != null && sharedActivity != null && sharedActivity.equals(activity)) {
                // chatid comes before uid in this call, unlike in this method's own parameters.
                sharedDialog.updateAndShow(msg, title, chatkey, chatid, uid, chatType);
            } else {
                sharedActivity = null;
                sharedDialog = null;
                // An embedded activity builds the dialog on its parent.
                if (activity.getParent() != null) {
                    sharedDialog = new MessageToastDialog(activity.getParent());
                } else {
                    sharedDialog = new MessageToastDialog(activity);
                }
                sharedActivity = activity;
                sharedDialog.bindData(msg, title, chatkey, chatid, uid, chatType);
                sharedDialog.showWithTimer();
            }
        } catch (Exception e) {
            // Any failure is only printed; the caller gets no signal.
            e.printStackTrace();
        }
    }

}
