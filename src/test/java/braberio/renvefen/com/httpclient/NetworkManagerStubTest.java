package braberio.renvefen.com.httpclient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.io.File;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import braberio.renvefen.com.activity.ActivityStack;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.alias.StringListener;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.UserLoginRsp;
import braberio.renvefen.com.httpclient.url.ServiceUrls;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.util.AppResources;

/**
 * A request through NetworkManager to the backend stand-in, parsed into its response class:
 * success, business error (with the callback's toast), network error, and a file upload.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkManagerStubTest {

    /**
     * Set from callbacks on the main looper. Each test waits until one of the two is set.
     */
    private final AtomicReference<UserLoginRsp> answer = new AtomicReference<>();
    private final AtomicReference<Exception> failure = new AtomicReference<>();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // BackendStub is started before each test and stopped after it.
        BackendStub.start();
        // The callbacks toast on the activity at the top of the app's stack.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStack.getInstance().push(activity);
    }

    @After
    public void tearDown() {
        // Removed again so the shared stack keeps no activity from a finished test.
        ActivityStack.getInstance().removeActivity(activity);
        BackendStub.stop();
    }

    @Test
    public void loginIsParsedIntoUserLoginRsp() {
        login("13800000001", "yu2468");
        UserLoginRsp rsp = answer.get();
        assertTrue(rsp.isSucc());
        // userId comes back as a string.
        assertEquals("100001", rsp.getBody().userId);
        assertEquals(0, rsp.getBody().lockedStatus);
        assertFalse(rsp.getBody().getSessionId().isEmpty());
        // BackendStub records each request, so the account sent under a81 can be read back.
        assertEquals("13800000001", BackendStub.state().requests("customer_login").get(0).param("a81"));
    }

    @Test
    public void wrongPasswordIsABusinessErrorWithItsToast() {
        login("13800000001", "wrong");
        UserLoginRsp rsp = answer.get();
        assertTrue(rsp.isBusinessError());
        assertEquals("账号或密码错误", rsp.getMsg());
        assertNull(rsp.getBody());
        // The toast comes from BaseRspCallback, reached through the super calls in login(), and
        // uses a custom view holding tvToast.
        assertTrue(ShadowToast.showedCustomToast("账号或密码错误", AppResources.Id.tvToast));
    }

    @Test
    public void unreachableServerEndsInOnError() throws Exception {
        int closedPort;
        // Port 0 lets the system pick a free port. Closing the socket leaves nothing listening
        // there, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Points ServiceUrls.LOCAL_HOST at the closed port before the login is sent.
        System.setProperty(ServiceUrls.LOCAL_HOST, "127.0.0.1:" + closedPort);
        login("13800000001", "yu2468");
        assertNotNull(failure.get());
        // onResponse must not have run as well.
        assertNull(answer.get());
    }

    @Test
    public void uploadedFileIsServedBackAtItsUrl() throws Exception {
        File file = File.createTempFile("avatar", ".jpg");
        // Eight known bytes, compared with what is served back.
        byte[] bytes = {1, 2, 3, 4, 5, 6, 7, 8};
        Files.write(file.toPath(), bytes);
        final AtomicReference<String> url = new AtomicReference<>();
        // StringListener is inverted in the app: onFailure carries the url of a stored file.
        NetworkManager.getInstance().uploadFile("avatar.jpg", file.getPath(), 1, new StringListener() {
            @Override
            public void onFailure(String body) {
                url.set(body);
            }

            @Override
            public void onSuccess(String body) {
                // Given the inversion, a call here counts as a failure of the upload.
                failure.set(new Exception(body));
            }
        });
        waitUntil(() -> url.get() != null || failure.get() != null);
        assertNull(failure.get());
        // The stored file is served under /chatfiles/ on BackendStub's own port.
        assertTrue(url.get().startsWith("http://127.0.0.1:" + BackendStub.port() + "/chatfiles/"));
        try (InputStream in = new URL(url.get()).openStream()) {
            ByteArrayOutputStream served = new ByteArrayOutputStream();
            byte[] buffer = new byte[64];
            for (int read; (read = in.read(buffer)) != -1; ) {
                served.write(buffer, 0, read);
            }
            assertArrayEquals(bytes, served.toByteArray());
        }
    }

    private void login(String account, String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("a81", account);
        params.put("a56", password);
        NetworkManager.getInstance().request("test", new NetWorkRequetParams(
                UrlManager.getInstance().getServiceUrl("customer_login"), 2, params),
                new BaseRspCallback<UserLoginRsp>(new FastJsonParser()) {
                    @Override
                    public void onResponse(UserLoginRsp response, int id) {
                        // super runs first, so its toast is shown before the answer is set and the
                        // wait ends.
                        super.onResponse(response, id);
                        answer.set(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        failure.set(e);
                    }
                });
        // Ends on either callback. A test expecting the other callback then fails on the null
        // value.
        waitUntil(() -> answer.get() != null || failure.get() != null);
    }

    /**
     * Runs the main looper, where the callbacks arrive, until done holds (at most 10 s).
     */
    static void waitUntil(java.util.function.BooleanSupplier done) {
        // The deadline uses the wall clock, not Robolectric's, because the answer comes over a
        // real socket. For example, a start at t gives up after t + 10000 ms.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("no answer within 10 s");
            }
            // idle runs the callbacks already posted. The 20 ms sleep gives the network thread
            // time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
