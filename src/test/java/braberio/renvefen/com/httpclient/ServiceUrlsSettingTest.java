package braberio.renvefen.com.httpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import braberio.renvefen.com.httpclient.url.ServiceUrls;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.stub.BackendStub;

/**
 * The moyueyue.host setting points the service hosts, the IM host and any other url at the
 * stand-in; unset, the code keeps its own hosts.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceUrlsSettingTest {

    @After
    public void tearDown() {
        BackendStub.stop();
    }

    @Test
    public void settingRedirectsEveryHost() throws Exception {
        // The expected urls are built from the port that start() returns, so they match whichever
        // port the stub bound.
        int port = BackendStub.start();
        String local = "http://127.0.0.1:" + port + "/";
        assertEquals(local + "lp-author-msc/f_120_10_1.service", UrlManager.getInstance().getServiceUrl("customer_login"));
        assertEquals(local + "lp-collect-msc/f_105_14_1.service", UrlManager.getInstance().getServiceUrl("collect_get_channel"));
        assertEquals(local + "app/app_emoji.zip", UrlManager.getInstance().getServiceUrl("get_app_emoji"));
        assertEquals("127.0.0.1", UrlManager.getInstance().getUrls().getImHost());
        // A url outside the service list is redirected as well, down to the bare local root.
        assertEquals(local, ServiceUrls.redirect("https://upload.qiniu.com/"));

        // The probe of the bus host reaches the stand-in.
        UrlManager.getInstance().getUrls().checkConnection();
        // The probe's outcome lands after checkConnection returns, so initState is polled for 2
        // instead of asserted at once.
        NetworkManagerStubTest.waitUntil(() -> UrlManager.getInstance().getUrls().initState == 2);
    }

    @Test
    public void unsetTheCodeKeepsItsHosts() {
        // Cleared so the url comes from the code's own hosts whatever was set before. The host is
        // not fixed here; only "not local" and the kept path are checked.
        System.clearProperty(ServiceUrls.LOCAL_HOST);
        String url = UrlManager.getInstance().getServiceUrl("customer_login");
        assertFalse(url.contains("127.0.0.1"));
        assertTrue(url.endsWith("/lp-author-msc/f_120_10_1.service"));
    }
}
