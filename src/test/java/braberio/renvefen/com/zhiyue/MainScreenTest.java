package braberio.renvefen.com.zhiyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import braberio.renvefen.com.framework.ResourceIds.IdRes;
import braberio.renvefen.com.framework.event.BackEvent;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.login.AppResources;
import braberio.renvefen.com.login.ui.AccoutLoginActivity;
import braberio.renvefen.com.zhiyue.ui.activity.MainActivity;

/**
 * The main screen of a logged-in man shows its five tabs with 约会 selected; logout: the
 * "account removed" notice on the main screen, confirmed, clears the session and opens the account
 * login (fromLogout=1) with the last account filled in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        StartTestSupport.setUp();
        // A login as the account login screen makes it, then the main screen it opens.
        AccoutLoginActivity login = Robolectric.buildActivity(AccoutLoginActivity.class).setup().get();
        ((EditText) login.findViewById(AppResources.ViewIds.account_input_et)).setText(StartTestSupport.SEED_ACCOUNT);
        ((EditText) login.findViewById(AppResources.ViewIds.password_input_et)).setText(StartTestSupport.SEED_PASSWORD);
        login.findViewById(AppResources.ViewIds.done_ll).performClick();
        Intent main = StartTestSupport.waitForStarted(MainActivity.class);
        activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    @After
    public void tearDown() {
        StartTestSupport.tearDown();
    }

    @Test
    public void mainShowsItsTabs() {
        TabHost tabHost = (TabHost) activity.findViewById(android.R.id.tabhost);
        List<String> titles = new ArrayList<String>();
        collectTabTitles(tabHost, titles);
        assertEquals(Arrays.asList("约会", "消息", "密聊", "发现", "我的"), titles);
        assertEquals("/homeyue", tabHost.getCurrentTabTag());
    }

    /** The main screen exports the saved accounts into the app's own storage, not the shared one. */
    @Test
    public void accountListIsExportedIntoTheAppsOwnStorage() throws Exception {
        File exported = new File(activity.getDir("Android", Context.MODE_PRIVATE), "ysap");
        assertTrue(new String(Files.readAllBytes(exported.toPath()), StandardCharsets.UTF_8).contains(StartTestSupport.SEED_ACCOUNT));
        assertFalse(new File(Environment.getExternalStorageDirectory() + "/Android/", "ysap").exists());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "ysap").exists());
    }

    /**
     * The titles of the tab indicators under view (Robolectric's TabHost keeps the indicators
     * itself, a device's in its TabWidget).
     */
    private static void collectTabTitles(View view, List<String> titles) {
        if (view.getId() == IdRes.tab_widget_text) {
            titles.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTabTitles(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }

    @Test
    public void confirmedRemovalNoticeLogsOut() {
        EventBus.getDefault().post(new BackEvent());
        Dialog notice = StartTestSupport.showingDialog();
        assertNotNull(notice);
        assertEquals("您的账号已被移除，请重新登录", ((TextView) notice.findViewById(IdRes.prompt)).getText().toString());

        notice.findViewById(IdRes.textView20).performClick();

        Intent login = StartTestSupport.waitForStarted(AccoutLoginActivity.class);
        assertEquals("1", UIInterpreterParam.getParamFromIntent(UIInterpreterParam.UIParam.FROM_LOGOUT, login));
        assertEquals(-1L, UserSession.getInstance().getUserId());
        assertTrue(NetworkManager.getInstance().getUserSession().isEmpty());
        AccoutLoginActivity again = Robolectric.buildActivity(AccoutLoginActivity.class, login).setup().get();
        assertTrue(again.fromLogout);
        assertEquals(StartTestSupport.SEED_ACCOUNT, again.accountInput.getText().toString());
    }
}
