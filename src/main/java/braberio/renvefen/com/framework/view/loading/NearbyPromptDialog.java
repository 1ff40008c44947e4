/*
 * Full-screen transparent prompt with a message, confirm and cancel buttons, a third view and a
 * close icon. Views are looked up in onCreate, so methods that touch them need the dialog shown
 * first. The two buttons and the close icon share one click handler, which notifies the listener
 * and then dismisses.
 */
package braberio.renvefen.com.framework.view.loading;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import braberio.renvefen.com.framework.ResourceIds.IdRes;
import braberio.renvefen.com.framework.ResourceIds.LayoutRes;

/**
 * A customized dialog module, can be used to present a small piece of information, and let user make a choice.
 */
public class NearbyPromptDialog extends ProgressDialog implements View.OnClickListener {
    private Context context;
    private TextView messageView;
    private NearbyPromptListener callback;
    private TextView positiveButton;
    private TextView negativeButton;
    private TextView leftTextView;
    private TextView rightTextView;
    private TextView bottomTextView;
    private TextView thirdButton;


    public NearbyPromptDialog(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dialog_nearby_prompt);
        messageView = (TextView) findViewById(IdRes.prompt);
        positiveButton = (TextView) findViewById(IdRes.textView20);
        positiveButton.setOnClickListener(this);
        negativeButton = (TextView) findViewById(IdRes.textView2);
        negativeButton.setOnClickListener(this);
        thirdButton = (TextView) findViewById(IdRes.textView3);
        // These refer to the same views as negativeButton and positiveButton, so setButtonTexts
        // relabels the cancel and confirm buttons.
        leftTextView= (TextView) findViewById(IdRes.textView2);
        rightTextView= (TextView) findViewById(IdRes.textView20);
        bottomTextView= (TextView) findViewById(IdRes.textView12);
        findViewById(IdRes.dialog_close_iv).setOnClickListener(this);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // No dimming and a transparent match-parent window, so only the layout's own content is
        // visible.
        layoutParams.dimAmount = 0.0f;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(layoutParams);
    }

    /**
     * The view fields are null until onCreate has run, which happens on the first show.
     */
    public void setButtonTexts(String left, String right){
        leftTextView.setText(left);
        rightTextView.setText(right);
    }

    /**
     * Shows the prompt.
     * @param content   content of the message
     * @param callback  the listener upon user's choice making.
     */
    public void showWithListener(String content, NearbyPromptListener callback, boolean showButtons) {
        // show() runs first because it triggers onCreate, which creates the views used below.
        show();
        if (!showButtons)
            hideButtons();
        messageView.setText(content);
        this.callback = callback;
    }

    private void hideButtons() {
        thirdButton.setVisibility(View.GONE);
        positiveButton.setVisibility(View.GONE);
        negativeButton.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The cancel button and the close icon both map to onCancel. Each branch notifies before
        // dismissing, and with no listener it just dismisses.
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
    public interface NearbyPromptListener {
        void onConfirm();
        void onCancel();
    }
}
