/*
 * Full-screen transparent prompt dialog with a message, an optional content line, confirm and
 * cancel buttons, a close icon, an optional title background and an optional clickable bottom tip.
 * Each showWith variant calls show() first so that onCreate has created the views. It then applies
 * its own options (hidden buttons, close-icon behavior, title styling, binding tip, cancelability)
 * and sets the message; most variants also store the listener. Button and close-icon clicks go to
 * one handler that notifies the listener and dismisses.
 */
package braberio.renvefen.com.framework.view.loading;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import braberio.renvefen.com.framework.ResourceIds.ColorRes;
import braberio.renvefen.com.framework.ResourceIds.IdRes;
import braberio.renvefen.com.framework.ResourceIds.LayoutRes;
import braberio.renvefen.com.framework.ResourceIds.StringRes;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.util.DeviceInfo;

/**
 * A customized dialog module, can be used to present a small piece of information, and let user make a choice.
 */
public class PromptDialog extends ProgressDialog implements View.OnClickListener {
    private Context context;
    private TextView messageView;
    private PromptListener callback;
    private TextView confirmButton;
    private TextView cancelButton;
    private TextView thirdButton;
    private TextView leftTextView;
    private TextView rightTextView;
    private TextView bottomTips;
    private TextView contentView;
    private ImageView closeButton;
    private ImageView titleBackground;
    private View titleLayout;

    public PromptDialog(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dialog_prompt);
        messageView = (TextView) findViewById(IdRes.prompt);
        confirmButton = (TextView) findViewById(IdRes.textView20);
        confirmButton.setOnClickListener(this);
        cancelButton = (TextView) findViewById(IdRes.textView2);
        cancelButton.setOnClickListener(this);
        thirdButton = (TextView) findViewById(IdRes.textView3);
        // These are the same views as cancelButton and confirmButton, so setButtonTexts and
        // getLeftTextView act on the real buttons.
        leftTextView= (TextView) findViewById(IdRes.textView2);
        rightTextView= (TextView) findViewById(IdRes.textView20);
        contentView = (TextView) findViewById(IdRes.textView12);
        closeButton = (ImageView) findViewById(IdRes.dialog_close_iv);
        titleBackground = (ImageView) findViewById(IdRes.dlg_title_bg);
        titleLayout = findViewById(IdRes.dlg_title_rl);
        bottomTips = (TextView)findViewById(IdRes.bottom_tips_tv);
        closeButton.setOnClickListener(this);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // No dimming and a transparent match-parent window, so the layout supplies all visible
        // content.
        layoutParams.dimAmount = 0.0f;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(layoutParams);
    }

    /**
     * Usable only after onCreate; before the first show these fields are null.
     */
    public void setButtonTexts(String left, String right){
        leftTextView.setText(left);
        rightTextView.setText(right);
    }

    public TextView getLeftTextView() {
        return leftTextView;
    }

    public void setContentText(String contentStr){
        // Null or empty text hides the content line, but the text is still set. A later non-empty
        // call does not make the line visible again, because visibility is never restored here.
        if(TextUtils.isEmpty(contentStr))
        contentView.setVisibility(View.GONE);
        contentView.setText(contentStr);
    }

    /**
     * Shows the prompt.
     * @param content   content of the message
     */
    public void showWithMessage(String content, boolean showButtons) {
        super.show();
        if (!showButtons)
            hideButtons();
        // No listener is stored here, so clicks only dismiss unless an earlier call left a
        // listener in the field.
        messageView.setText(content, null);
    }

    /**
     * Shows the prompt.
     * @param content   content of the message
     * @param callback  the listener upon user's choice making.
     */
    public void showWithListener(String content, PromptListener callback, boolean showButtons) {
        super.show();
        if (!showButtons)
            hideButtons();
        messageView.setText(content);
        this.callback = callback;
    }

    public void showWithCloseOption(String content, PromptListener callback, boolean showButtons, int showCloseButton) {
        super.show();
        if (!showButtons)
            hideButtons();
        // A value of 1 replaces the close icon's listener with one that dismisses without
        // notifying the listener. Any other value keeps the shared handler, which calls onCancel
        // first.
        if(showCloseButton==1){
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        messageView.setText(content);
        this.callback = callback;
    }


    public void showWithBindingTips(String content, PromptListener callback, boolean showButtons, int showCloseButton,int bindingTips) {
        super.show();
        if (!showButtons)
            hideButtons();
        if(showCloseButton==1){
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        if(bindingTips==1){
            String des = context.getString(StringRes.chat_msg_dlg_binding_tips);
            SpannableStringBuilder s = new SpannableStringBuilder(des);
            // Colors the final four characters of the tip text. For example, a 20-character string
            // gets the span over indices 16 to 20.
            int start = des.length()-4;
            int end = des.length();
            s.setSpan(new ForegroundColorSpan(context.getResources().getColor(ColorRes.Blue_H)),start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bottomTips.setText(s);
            bottomTips.setVisibility(View.VISIBLE);
            // Tapping the tip routes to the binding page through the URI router and closes the
            // dialog without calling the listener.
            bottomTips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.MINE_BINDING_PAGER,null);
                    UriRouter.getInstance().dispatch(getContext(),uri);
                    dismiss();
                }
            });

        }else{
            bottomTips.setVisibility(View.GONE);
        }
        messageView.setText(content);
        this.callback = callback;
    }

    public void showWithTitleBackground(String content, PromptListener callback, boolean showButtons,int showCloseButton,boolean titleBg) {
        super.show();
        if (!showButtons)
            hideButtons();
        // Here only -1 hides the close icon; any other value leaves it as the layout declares.
        if(showCloseButton==-1){
            closeButton.setVisibility(View.GONE);
        }
        // Title background mode turns the content line white, shows the background image and sets
        // the title block margins to 8dp on top and 32dp below.
        if(titleBg){
            contentView.setTextColor(context.getResources().getColor(ColorRes.white_a));
            titleBackground.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
            params.setMargins(0,DeviceInfo.dpToPx(context,8),0,DeviceInfo.dpToPx(context,32));
            titleLayout.setLayoutParams(params);
        }
        messageView.setText(content);
        this.callback = callback;
    }


    public void showWithCancelable(String content, PromptListener callback, boolean showButtons,boolean cancelable) {
        // Errors from show() are printed and ignored, and the method goes on to configure the
        // views.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!showButtons)
            hideButtons();
        messageView.setText(content);
        this.callback = callback;
        // Applied after showing, this decides from then on whether a back press cancels the
        // dialog.
        setCancelable(cancelable);
    }

    public void showWithCloseButton(String content, PromptListener callback, boolean showButtons,boolean cancelable,boolean showClose) {
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!showButtons)
            hideButtons();

        // The close icon is shown or hidden explicitly, overriding the visibility the layout gave
        // it.
        if(showClose){
            showCloseButton();
        }else{
            closeButton.setVisibility(View.GONE);
        }

        messageView.setText(content);
        this.callback = callback;
        setCancelable(cancelable);
    }

    private void hideButtons() {
        // Unlike the nearby variant, the confirm button stays visible, so a no-buttons prompt
        // still offers confirm.
        thirdButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
    }

    private void showCloseButton() {
        closeButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel and the close icon both report onCancel, unless a variant replaced the close
        // icon's listener. Every branch dismisses afterwards.
        if (id == IdRes.textView2) {
            if (callback != null)
                callback.onCancel();
            dismiss();
        } else if (id == IdRes.textView20) {
            if (callback != null)
                callback.onConfirm();
            dismiss();
        } else if(id == IdRes.dialog_close_iv){
            if (callback != null)
                callback.onCancel();
            dismiss();
        }
    }

    /**
     * the user-interactive callback interface
     */
    public interface PromptListener {
        void onConfirm();
        void onCancel();
    }
}
