package braberio.renvefen.com.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.renvefen.moyueyue.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import braberio.renvefen.com.framework.ResourceIds.IdRes;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.httpclient.entity.VersionEntity;
import braberio.renvefen.com.login.ui.AccoutLoginActivity;
import braberio.renvefen.com.login.ui.LoginActivity;
import braberio.renvefen.com.login.ui.OneKeyRegisterActivity;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.zhiyue.StartTestSupport;

/**
 * Choosing how to enter: "一键注册" opens the sign-up when no account is saved, "账号登录" the
 * account login. "微信登录" signs in through WeChat. A newer version announced by the
 * start (the sticky VersionEntity) shows the update dialog on this screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        StartTestSupport.setUp();
    }

    @After
    public void tearDown() {
        StartTestSupport.tearDown();
    }

    @Test
    public void oneKeyRegisterOpensSignUp() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(AppResources.ViewIds.one_key_reg_tv).performClick();
        StartTestSupport.waitForStarted(OneKeyRegisterActivity.class);
    }

    @Test
    public void accountLoginOpensAccountLogin() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(AppResources.ViewIds.account_login_tv).performClick();
        StartTestSupport.waitForStarted(AccoutLoginActivity.class);
    }

    /**
     * WeChat (its stand-in) grants the sign-in at WXEntryActivity, whose broadcast brings the
     * code to the login: the stand-in holds the new third account, and as its sex is not chosen
     * yet the app goes on to choose it.
     */
    @Test
    public void wechatLoginGoesOnToChooseSex() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView wechat = (TextView) activity.findViewById(AppResources.ViewIds.wx_login_tv);
        assertEquals("微信登录", wechat.getText().toString());
        wechat.performClick();
        // The app hands off to WeChat's entry screen, and building it with that intent plays the
        // answer back.
        Intent answer = StartTestSupport.waitForStarted(WXEntryActivity.class);
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();

        // The sign-in ends on the sign-up screen, flagged as a third-party account so the sex can
        // be chosen.
        Intent chooseSex = StartTestSupport.waitForStarted(OneKeyRegisterActivity.class);
        assertTrue(chooseSex.getBooleanExtra("isThird", false));
        assertEquals(1, chooseSex.getIntExtra("thirdType", -1));
        JSONObject account = BackendStub.state().user(UserSession.getInstance().getUserId());
        assertEquals("微信用户1", account.getString("nickName"));
        assertEquals(0, account.getIntValue("sex"));
    }

    @Test
    public void newerVersionShowsUpdateDialog() {
        VersionEntity version = new VersionEntity();
        version.setVersionCode(120);
        version.setVersionName("1.2.0");
        version.setContent("1. 聊天更流畅");
        // The event is posted sticky before the screen exists. EventBus hands sticky events to a
        // subscriber when it registers, whereas a plain post would already be gone.
        EventBus.getDefault().postSticky(version);

        // The dialog shows during setup, with no click or pump needed.
        Robolectric.buildActivity(LoginActivity.class).setup();

        Dialog dialog = StartTestSupport.showingDialog();
        assertNotNull(dialog);
        // The version name posted is shown unchanged.
        assertEquals("1.2.0", ((TextView) dialog.findViewById(IdRes.update_version)).getText().toString());
    }
}
