/*
 * A small non-cancelable dialog that shows recording status. A level meter is fed through
 * updateSpeed, and setCancelState switches the tip text between two strings. The window sits above
 * the bottom edge and does not take focus, so input stays with the window beneath. setCancelState
 * rewrites the text only when the state flips, which the cancelling flag tracks.
 */
package braberio.renvefen.com.inbox.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.inbox.R;

public class RecorderStatusDialog extends Dialog{

    private MicSpeedView speedView;
    private TextView tipView;
    /**
     * Starts false, so the first tip shown comes from the layout until setCancelState(true) is
     * called.
     */
    private boolean cancelling = false;

    public RecorderStatusDialog(Context context) {
        super(context, R.style.DialogPanel);
        initViews();
    }

    private void initViews() {
        // Must run before setContentView; requesting a window feature after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        applyWindowLayout(window);
        setContentView(R.layout.dialog_recorder_status);
        speedView = (MicSpeedView) findViewById(R.id.dialog_mic_r_view);
        tipView = (TextView) findViewById(R.id.dialog_mic_r_tv);
        // Neither the back key nor outside touches close it, so the caller must dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void applyWindowLayout(Window window) {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                DeviceInfo.dpToPx(getContext(),160.0F),
                DeviceInfo.dpToPx(getContext(),150.0F),
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.x = 0;
        // With bottom gravity, y is measured up from the bottom edge, lifting the 160x150 dp
        // window 150 dp.
        layoutParams.y = DeviceInfo.dpToPx(getContext(),150.0F);
        window.setAttributes(layoutParams);
    }

    public void updateSpeed(int speed) {
        // Guards against a layout without the meter view; tipView has no such guard in
        // setCancelState.
        if (speedView != null) {
            speedView.setSpeed(speed);
        }
    }

    public void setCancelState(boolean isCancelState) {
        // Repeated calls with the same value do nothing; for example, true followed by true sets
        // the text only once.
        if (!cancelling && isCancelState) {
            tipView.setText(getContext().getString(R.string.chat_msg_recorder_cancel));
            cancelling = true;
        } else if (cancelling && !isCancelState) {
            tipView.setText(getContext().getString(R.string.chat_msg_recorder_move_cancel));
            cancelling = false;
        }
    }
}
