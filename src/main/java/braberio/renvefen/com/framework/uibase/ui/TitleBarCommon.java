package braberio.renvefen.com.framework.uibase.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import braberio.renvefen.com.framework.ResourceIds.IdRes;
import braberio.renvefen.com.framework.ResourceIds.LayoutRes;

/**
 * The common title bar that RenveFenActivity and the title fragments put above their content: a
 * back icon on the left, the title in the middle, and a right text and a right icon that stay
 * hidden until a screen sets them. Back finishes the hosting activity until a screen gives its own
 * listener.
 */
public class TitleBarCommon extends RelativeLayout {

    private ImageView backView;
    private TextView titleView;
    private ImageView rightIcon;
    private TextView rightText;

    public TitleBarCommon(Context context) {
        super(context);
        initView(context);
    }

    public TitleBarCommon(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TitleBarCommon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(LayoutRes.layout_base_header_common, this);
        backView = (ImageView) findViewById(IdRes.baselayout_iv_left);
        titleView = (TextView) findViewById(IdRes.baselayout_tv_title);
        rightIcon = (ImageView) findViewById(IdRes.baselayout_iv_right);
        rightText = (TextView) findViewById(IdRes.baselayout_tv_right_yunqi);
        // A dark bar unless the layout gives the bar a background of its own.
        if (getBackground() == null) {
            setBackgroundColor(0xFF1E1E28);
        }
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The default back closes the screen the bar sits in.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitle(int titleResId) {
        titleView.setText(titleResId);
    }

    /**
     * Hides the common bar for screens that draw their own title in their layout. The colour is
     * kept as the bar's background, so it shows again in that colour if made visible.
     */
    public void setCustomTitleBar(int color) {
        setBackgroundColor(color);
        setVisibility(View.GONE);
    }

    public void hideBackButton() {
        backView.setVisibility(View.GONE);
    }

    public void setBackClickListener(OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    /**
     * Shows the right text. Its clicks go to setRightClickListener or setRightTextClickListener.
     */
    public void setRightText(String text) {
        rightText.setText(text);
        rightText.setVisibility(View.VISIBLE);
    }

    public void setRightText(int textResId) {
        setRightText(getResources().getString(textResId));
    }

    public TextView getRightTextView() {
        return rightText;
    }

    public void setRightIcon(int iconResId) {
        rightIcon.setImageResource(iconResId);
        rightIcon.setVisibility(View.VISIBLE);
    }

    public void hideRightIcon() {
        rightIcon.setVisibility(View.GONE);
    }

    public ImageView getIvRight() {
        return rightIcon;
    }

    /**
     * One listener for whichever right-hand view the screen shows, the text or the icon.
     */
    public void setRightClickListener(OnClickListener listener) {
        rightText.setOnClickListener(listener);
        rightIcon.setOnClickListener(listener);
    }

    public void setRightTextClickListener(OnClickListener listener) {
        rightText.setOnClickListener(listener);
    }

    public void setRightIconClickListener(OnClickListener listener) {
        rightIcon.setOnClickListener(listener);
    }
}
