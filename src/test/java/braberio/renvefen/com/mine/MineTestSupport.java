package braberio.renvefen.com.mine;

import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;

import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.UserInfoQueryRsp;
import braberio.renvefen.com.httpclient.responseentity.VipPrivilegesRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.zhiyue.StartTestSupport;

/**
 * Shared steps of the me-tab tests: a seed user signed in the way the login leaves the app (a
 * live session, the profile, photos, voice and video from personal_details, the VIP privileges),
 * so the screens find what they read from UserSession.
 */
public final class MineTestSupport {

    /** A seed man with an approved photo and no VIP. */
    public static final long PLAIN_USER = StartTestSupport.SEED_USER_ID;
    /** A seed man with a running VIP package. */
    public static final long VIP_USER = 100007L;

    /**
     * Only static members; it is never instantiated.
     */
    private MineTestSupport() {
    }

    /**
     * Starts the stand-in, resets the app and signs userId in. Call from @Before.
     */
    public static void signIn(long userId) throws Exception {
        // The app is reset first, then the session is set. The requests below run with userId's
        // session.
        StartTestSupport.setUp();
        StartTestSupport.loggedInAs(userId);
        // The two requests run side by side, and each sets its own flag.
        final AtomicBoolean profileDone = new AtomicBoolean();
        final AtomicBoolean vipDone = new AtomicBoolean();
        NetworkManager.getInstance().request("mine-test", new NetWorkRequetParams(
                UrlManager.getInstance().getServiceUrl("personal_details"), 2, new HashMap<String, String>()),
                new BaseRspCallback<UserInfoQueryRsp>(new FastJsonParser()) {
                    @Override
                    public void onResponse(UserInfoQueryRsp response, int id) {
                        super.onResponse(response, id);
                        // The session gets what the login would store, so screens reading
                        // UserSession find the full profile.
                        UserSession.getInstance().setUserInfo(response.body.userInfo);
                        UserSession.getInstance().setPhotoList((List) response.body.photoList);
                        UserSession.getInstance().setUserVideo(response.body.userVideo);
                        UserSession.getInstance().setUserVoice(response.body.userVoice);
                        profileDone.set(true);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request fails the sign-in with its cause.
                        throw new AssertionError("personal_details failed", e);
                    }
                });
        NetworkManager.getInstance().request("mine-test", new NetWorkRequetParams(
                UrlManager.getInstance().getServiceUrl("extraction_of_vip_privileges"), 2, new HashMap<String, String>()),
                new BaseRspCallback<VipPrivilegesRsp>(new FastJsonParser()) {
                    @Override
                    public void onResponse(VipPrivilegesRsp response, int id) {
                        super.onResponse(response, id);
                        UserSession.getInstance().setVipPrivileges(response.getBody());
                        vipDone.set(true);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Same as for personal_details: a failure carries its cause.
                        throw new AssertionError("extraction_of_vip_privileges failed", e);
                    }
                });
        // Both replies are needed; the wait is capped at 10 s and names the user on failure.
        StartTestSupport.waitUntil(() -> profileDone.get() && vipDone.get(), 10000, "sign-in of " + userId);
    }

    /** The text of a TextView. */
    static String text(View view) {
        // This throws ClassCastException when the view is not a TextView.
        return ((TextView) view).getText().toString();
    }
}
