/*
 * A full-screen guide overlay that stays until its main area is tapped. The tap stores a per-user
 * preference flag and closes the popup.
 */
package braberio.renvefen.com.inbox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.inbox.InboxResourceIds.Id;
import braberio.renvefen.com.inbox.InboxResourceIds.LayoutResources;
import braberio.renvefen.com.prefs.PrefsFacade;

public class SecretPhotoGuidePopWindow extends PopupWindow implements View.OnClickListener {

    public SecretPhotoGuidePopWindow(Context context) {
        super(context);

        initView(context);
    }

    public SecretPhotoGuidePopWindow(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    private void initView(Context context) {
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // Not focusable and not outside-touchable, so only the tap handler closes it; turning
        // clipping off lets it extend past the screen's usual bounds.
        setFocusable(false);
        setTouchable(true);
        setOutsideTouchable(false);
        setClippingEnabled(false);

        View contentView = LayoutInflater.from(context).inflate(LayoutResources.popwindow_secret_guide, null);
        setContentView(contentView);
        contentView.findViewById(Id.pop_sg_ll).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == Id.pop_sg_ll) {
            // The key includes the user id, so each account on the device keeps its own flag.
            PrefsFacade.putBoolean("show_gift_guide_"
                    + UserSession.getInstance().getUserId(), true);
            dismiss();
        }
    }
}
