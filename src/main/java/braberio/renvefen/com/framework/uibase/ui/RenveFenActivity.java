package braberio.renvefen.com.framework.uibase.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import braberio.renvefen.com.framework.ResourceIds.IdRes;
import braberio.renvefen.com.framework.ResourceIds.LayoutRes;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.base.BaseActivity;

/**
 * Base of the app's screens. onCreate lays out the common title bar above a content frame, and
 * setContentView fills that frame, so the bar can be set before or after the screen's own layout.
 * The bar is reachable under the four field names the screens use; all four are the same view.
 */
public class RenveFenActivity extends BaseActivity {

    protected TitleBarCommon titleBar;
    protected TitleBarCommon P;
    protected TitleBarCommon titleBarHelper;
    protected TitleBarCommon commonTitleBar;

    private FrameLayout contentFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(LayoutRes.base_layout);
        contentFrame = (FrameLayout) findViewById(IdRes.base_layout);
        titleBar = (TitleBarCommon) findViewById(IdRes.head_common_layout);
        P = titleBar;
        titleBarHelper = titleBar;
        commonTitleBar = titleBar;

        // A screen restored after the process died has lost the session, so the app is started
        // again from its launcher screen instead.
        if (savedInstanceState != null && restartWithoutSession() && UserSession.getInstance().getUserId() <= 0) {
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
            finish();
        }
        initTitleBar();
    }

    /**
     * Hook for a screen to set up the title bar (listeners, texts) once the bar exists; called at
     * the end of onCreate. Does nothing by default.
     */
    protected void initTitleBar() {
    }

    /**
     * Whether this screen, restored without a logged-in session, sends the user back through the
     * launcher screen. The launcher screen itself answers false.
     */
    public boolean restartWithoutSession() {
        return true;
    }

    @Override
    public void setContentView(int layoutResID) {
        contentFrame.removeAllViews();
        LayoutInflater.from(this).inflate(layoutResID, contentFrame, true);
    }

    @Override
    public void setContentView(View view) {
        contentFrame.removeAllViews();
        contentFrame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        contentFrame.removeAllViews();
        contentFrame.addView(view, params);
    }
}
