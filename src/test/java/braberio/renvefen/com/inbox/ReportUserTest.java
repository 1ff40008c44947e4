package braberio.renvefen.com.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import braberio.renvefen.com.framework.ResourceIds;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.framework.photo.PhotoActivity;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.EnumConfigCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.BaseRsp;
import braberio.renvefen.com.httpclient.responseentity.UserInfoQueryRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.inbox.ui.ReportUserActivity;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.zhiyue.StartTestSupport;

/**
 * Reporting a user from the chat's menu: a reason and a screenshot make a report at the
 * stand-in with the screenshot attached; without a reason the screen says to choose one.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportUserTest {

    private static final long ME = 100007L;
    /** The user reported. */
    private static final long PEER = 100003L;

    private ReportUserActivity activity;

    @Before
    public void setUp() throws Exception {
        StartTestSupport.setUp();
        StartTestSupport.loggedInAs(ME);
        // Both requests answer asynchronously; the wait below ends only when both callbacks have
        // run, or fails after 10 seconds.
        final AtomicBoolean profile = new AtomicBoolean();
        final AtomicBoolean config = new AtomicBoolean();
        // The profile, as the login loads it.
        NetworkManager.getInstance().request("report-test", new NetWorkRequetParams(
                UrlManager.getInstance().getServiceUrl("personal_details"), 2, new HashMap<String, String>()),
                new BaseRspCallback<UserInfoQueryRsp>(new FastJsonParser()) {
                    @Override
                    public void onResponse(UserInfoQueryRsp response, int id) {
                        super.onResponse(response, id);
                        // The screen reads the signed-in user from the session, so the profile has
                        // to be there before it opens.
                        UserSession.getInstance().setUserInfo(response.body.userInfo);
                        profile.set(true);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        throw new AssertionError("personal_details failed", e);
                    }
                });
        // The system parameters (the report reasons among them), as the start saves them.
        HashMap<String, String> params = new HashMap<>();
        params.put("a78", "2");
        params.put("a82", "1");
        NetworkManager.getInstance().request("report-test", new NetWorkRequetParams(
                UrlManager.getInstance().getServiceUrl("system_configuration_parameters"), 2, params),
                new EnumConfigCallback<BaseRsp>() {
                    @Override
                    public void onResponse(BaseRsp response, int id) {
                        config.set(true);
                    }
                });
        StartTestSupport.waitUntil(() -> profile.get() && config.get(), 10000, "sign-in");
        // The picker compresses in an AsyncTask; run it in place.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        // Opened as the chat's menu opens it.
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        activity = Robolectric.buildActivity(ReportUserActivity.class,
                new Intent(chat, ReportUserActivity.class).putExtra("report_id", PEER)).setup().get();
    }

    @After
    public void tearDown() {
        StartTestSupport.tearDown();
    }

    @Test
    public void reportWithReasonAndScreenshotIsMade() throws Exception {
        final RecyclerView reasons = (RecyclerView) activity.findViewById(InboxResourceIds.Id.report_reason_recycler);
        // The reasons load asynchronously; clicking the first row picks it, and the backend
        // records it as "1".
        StartTestSupport.waitUntil(() -> reasons.getChildCount() > 0, 5000, "the reasons");
        reasons.getChildAt(0).performClick();

        // A screenshot from the gallery.
        activity.findViewById(InboxResourceIds.Id.select_photo_ll).performClick();
        PhotoActivity picker = Robolectric.buildActivity(PhotoActivity.class,
                StartTestSupport.waitForStarted(PhotoActivity.class)).setup().get();
        picker.findViewById(ResourceIds.IdRes.photo_slecet_photo_btn).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        // A real 480 by 800 JPEG in the cache directory, so the picker gets a file it can read
        // from the returned Uri.
        File screenshot = new File(picker.getCacheDir(), "chat_screenshot.jpg");
        Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(screenshot)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Hands the file back to the picker as a gallery result.
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(screenshot)));
        final ViewGroup evidence = (ViewGroup) activity.findViewById(InboxResourceIds.Id.report_evidence_image_ll);
        // Exactly one thumbnail means one screenshot was taken in.
        StartTestSupport.waitUntil(() -> evidence.getChildCount() == 1, 5000, "the screenshot");

        activity.findViewById(InboxResourceIds.Id.submit_ll).performClick();
        final View success = activity.findViewById(InboxResourceIds.Id.report_success_ll);
        StartTestSupport.waitUntil(() -> success.getVisibility() == View.VISIBLE, 10000, "the report");
        // On success the form is hidden and the success view shown in its place.
        assertEquals(View.GONE, activity.findViewById(InboxResourceIds.Id.report_content_ll).getVisibility());

        // The first report stored for this user.
        JSONObject report = BackendStub.state().user(ME).getJSONArray("reports").getJSONObject(0);
        assertEquals(PEER, report.getLongValue("userId"));
        assertEquals("1", report.getString("reason"));
        assertEquals(1, report.getJSONArray("evidence").size());
        String url = report.getJSONArray("evidence").getString(0);
        // The evidence URL points at a file the backend holds, looked up by the URL's path.
        assertNotNull(BackendStub.state().file(new URL(url).getPath()));
        // The request carries this user's id under "a170".
        assertEquals(String.valueOf(ME), BackendStub.state().requests("report_user").get(0).param("a170"));
    }

    @Test
    public void submitWithoutReasonAsksForOne() {
        activity.findViewById(InboxResourceIds.Id.submit_ll).performClick();
        StartTestSupport.waitForToast(activity.getString(InboxResourceIds.StringIds.chat_report_reason));
        // Without a reason no report request goes out.
        assertTrue(BackendStub.state().requests("report_user").isEmpty());
    }
}
