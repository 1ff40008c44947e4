/*
 * A small dropdown menu for the inbox with three actions: batch delete, one-key delete and one-key
 * read. Each call to show records which actions are allowed and recolors their labels. A tap on an
 * allowed batch-delete row calls ChatDelListener directly. The other two first ask for
 * confirmation through a shared PromptDialog, whose confirm button then calls the matching
 * listener method. The popup closes after any row tap.
 */
package braberio.renvefen.com.inbox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import braberio.renvefen.com.framework.view.loading.PromptDialog;
import braberio.renvefen.com.inbox.InboxResourceIds.Color;
import braberio.renvefen.com.inbox.InboxResourceIds.Drawable2;
import braberio.renvefen.com.inbox.InboxResourceIds.Id;
import braberio.renvefen.com.inbox.InboxResourceIds.LayoutResources;
import braberio.renvefen.com.inbox.InboxResourceIds.StringIds;
import braberio.renvefen.com.util.DeviceInfo;

public class InBoxChatDelPopWindow extends PopupWindow implements View.OnClickListener {

    private TextView oneKeyDelTv;
    private TextView batchDelTv;
    private TextView oneKeyReadTv;
    /**
     * Set on each call to show and checked twice: on the tap and again when a confirmation is
     * accepted.
     */
    private boolean canOneKeyDelete;
    private boolean canBatchDelete;
    private boolean canOneKeyRead;
    /**
     * May be null; every call through it checks for null first.
     */
    private ChatDelListener listener;
    private Context context;
    /**
     * Created on the first confirmation and reused for later ones.
     */
    private PromptDialog loadingDialog;

    public InBoxChatDelPopWindow(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }


    public InBoxChatDelPopWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public void setListener(ChatDelListener listener) {
        this.listener = listener;
    }

    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(LayoutResources.popwindow_inbo_del, null);
        setContentView(contentView);
        // set width, height
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        // Focusable with outside touches enabled, so a tap outside closes the popup; a background
        // drawable is set because older Android versions need one for outside-touch dismissal.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(context.getResources().getDrawable(Drawable2.trans_color));
        batchDelTv = (TextView) contentView.findViewById(Id.ibd_batchdel_tv);
        oneKeyDelTv = (TextView) contentView.findViewById(Id.ibd_onkeydel_tv);
        oneKeyReadTv = (TextView) contentView.findViewById(Id.ibd_onekeyread_tv);
        contentView.findViewById(Id.ibd_del_ll).setOnClickListener(this);
        contentView.findViewById(Id.ibd_onekey_del_ll).setOnClickListener(this);
        contentView.findViewById(Id.ibd_read_ll).setOnClickListener(this);

    }

    public void show(View rootView, boolean canBatchDelect, boolean canOneKeyDelete, boolean canOneKeyRead) {
        this.canBatchDelete = canBatchDelect;
        this.canOneKeyDelete = canOneKeyDelete;
        this.canOneKeyRead = canOneKeyRead;
        updateTextColors();

        // The negative x moves the popup 60 dp left of the anchor's left edge, and y drops it 4 dp
        // below the anchor.
        showAsDropDown(rootView,-1 * DeviceInfo.dpToPx(context,60.0F), DeviceInfo.dpToPx(context,4.0F));
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == Id.ibd_del_ll) {
            if (listener != null && canBatchDelete) {
                listener.onBatchDelete();
            }
        } else if (v.getId() == Id.ibd_onekey_del_ll) {
            if (canOneKeyDelete) {
                // Action code 2 stands for one-key delete and 3 for one-key read inside the
                // confirmation callback.
                showConfirmDialog(context.getString(StringIds.chat_msg_dlg_oneKeyDel),2);
            }
        } else if (v.getId() == Id.ibd_read_ll) {
            if (canOneKeyRead) {
                showConfirmDialog(context.getString(StringIds.chat_msg_dlg_oneKeyRead),3);
            }
        }
        // Runs on every tap, including taps on disabled rows, so the menu always closes; the
        // confirmation dialog is a separate window and stays open.
        dismiss();
    }

    private void updateTextColors() {

        // Disabled actions get White_C and enabled ones white_a. The rows stay clickable, so
        // onClick has to check the flags.
        if (!canBatchDelete) {
            batchDelTv.setTextColor(context.getResources().getColor(Color.White_C));
        } else {
            batchDelTv.setTextColor(context.getResources().getColor(Color.white_a));
        }

        if (!canOneKeyDelete) {
            oneKeyDelTv.setTextColor(context.getResources().getColor(Color.White_C));
        } else {
            oneKeyDelTv.setTextColor(context.getResources().getColor(Color.white_a));
        }

        if (!canOneKeyRead) {
            oneKeyReadTv.setTextColor(context.getResources().getColor(Color.White_C));
        } else {
            oneKeyReadTv.setTextColor(context.getResources().getColor(Color.white_a));
        }
    }


    private void showConfirmDialog(String content, final int action) {
        if (loadingDialog == null) {
            loadingDialog = new PromptDialog(context);
        }
        // listener is read only when the user confirms, so one set after the dialog opened is
        // still reached; cancel does nothing.
        loadingDialog.showWithCloseButton(content, new PromptDialog.PromptListener() {
            @Override
            public void onConfirm() {
                if (action == 2) {
                    if (listener != null && canOneKeyDelete) {
                        listener.onOneKeyDelete();
                    }
                } else if (action == 3) {
                    if (listener != null && canOneKeyRead) {
                        listener.onOneKeyRead();
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        }, false, false, true);
        loadingDialog.setButtonTexts("", context.getString(StringIds.app_action_confirm));
    }

    /**
     * onBatchDelete comes straight from a tap; onOneKeyDelete and onOneKeyRead arrive only after
     * the user confirms.
     */
    public interface ChatDelListener {

        void onBatchDelete();

        void onOneKeyDelete();

        void onOneKeyRead();
    }
}
