/*
 * Full-screen, non-cancelable guide dialog with a dismiss view and an action view. The dismiss
 * view is repositioned at runtime to sit near the top-right corner of a centered 281dp-wide area,
 * and tapping it only closes the dialog. Tapping the action view logs an analytics event. If this
 * user has not been counted yet, it also logs a unique-view event and stores a per-user flag. It
 * then opens a web page for a service URL and closes.
 */
package braberio.renvefen.com.framework.view.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;

import braberio.renvefen.com.framework.ResourceIds.IdRes;
import braberio.renvefen.com.framework.ResourceIds.LayoutRes;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.web.WebActivity;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.prefs.PrefsFacade;

public class IncomeGuideDialog extends Dialog implements View.OnClickListener {

    public IncomeGuideDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutRes.dialog_income_guide);

        setupWindow(getWindow());
        // Back presses do not close it; only the two click branches below call dismiss.
        setCancelable(false);

        RelativeLayout.LayoutParams cleanParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        cleanParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        cleanParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        // The right margin lines the view up 6dp inside the right edge of a centered 281dp block:
        // half the leftover width plus 6dp. For example, on a 1080px screen where 281dp is 843px
        // and 6dp is 18px, the margin is (1080 - 843) / 2 + 18 = 118 + 18 = 136px.
        int horizontalMargin = (DeviceInfo.getScreenWidth(getContext())-DeviceInfo.dpToPx(getContext(), 281))/2+
                DeviceInfo.dpToPx(getContext(), 6);
        int topMargin = DeviceInfo.dpToPx(getContext(), 6);
        cleanParams.setMargins(0, topMargin, horizontalMargin, 0);
        {
            findViewById(IdRes.dlg_income_clean_iv).setLayoutParams(cleanParams);
        }
        findViewById(IdRes.dlg_income_clean_iv).setOnClickListener(this);
        findViewById(IdRes.dlg_income_iv).setOnClickListener(this);
    }

    private void setupWindow(Window window) {
        // A transparent background and match-parent size let the layout cover the whole screen.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == IdRes.dlg_income_clean_iv) {
            dismiss();
        } else if (id == IdRes.dlg_income_iv ){
            MobclickAgent.onEvent(getContext(),"popup_PV");
            // The flag is keyed by user id. A blank or "false" value means this user has not been
            // counted, so the unique event fires once and the flag becomes "true".
            String v =PrefsFacade.getString("chatting_guide_static", "false", UserSession.getInstance().getUserId()+"");
            if(StringUtils.isWhitespaceOnly(v)||v.equals("false")){
                MobclickAgent.onEvent(getContext(),"popup_UV");
                PrefsFacade.putString("chatting_guide_static", "true", UserSession.getInstance().getUserId()+"");
            }
            WebActivity.start(getContext(), UrlManager.getInstance().getServiceUrl("money_cheats"), "\u8d5a\u94b1\u79d8\u7c4d", true);
            dismiss();
        }
    }
}
