package braberio.renvefen.com.framework.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import braberio.renvefen.com.framework.ResourceIds;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.zhiyue.StartTestSupport;

/**
 * WebActivity shows an H5 page of the backend stand-in (the activity page), and the page's
 * call of the app's JS object, openUserHomepage, opens that user's page. Robolectric's WebView
 * runs no script, so the test reads the page as the stand-in serves it and makes its call on the
 * object the web view registered.
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    private static final String USER_PAGE = "braberio.renvefen.com.mine.ui.activity.UserPagerActivity";

    @Before
    public void setUp() throws Exception {
        StartTestSupport.setUp();
    }

    @After
    public void tearDown() {
        StartTestSupport.tearDown();
    }

    /**
     * Fails unless the status is 200. The body is read as UTF-8.
     */
    private static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void activityPageLinkOpensTheUserPage() throws Exception {
        String url = UrlManager.getInstance().getServiceUrl("active");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The title given here must appear among the web screen's visible texts.
        WebActivity.start(from, url, "活动", true);
        Intent toWeb = StartTestSupport.waitForStarted(WebActivity.class);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, toWeb).setup().get();
        WebView view = (WebView) web.findViewById(ResourceIds.IdRes.webview);
        // Robolectric's WebView loads nothing. It only records the last URL asked for.
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        assertTrue(StartTestSupport.visibleTexts(web).contains("活动"));

        // The pattern needs two integer arguments with exactly one space after the comma. Other
        // spacing in the page makes find() fail.
        Matcher call = Pattern.compile("JsBridge\\.openUserHomepage\\((\\d+), (\\d+)\\)").matcher(fetch(url));
        assertTrue(call.find());
        // This is the object the web view registered under "JsBridge", so the call takes the app's
        // own path.
        JsBridge bridge = (JsBridge) shadowOf(view).getJavascriptInterface("JsBridge");
        bridge.openUserHomepage(Integer.parseInt(call.group(1)), Integer.parseInt(call.group(2)));

        Intent toUser = StartTestSupport.waitForStarted(USER_PAGE);
        // The call's first argument becomes the user page's id parameter, compared as text.
        assertEquals(call.group(1), UIInterpreterParam.getParamFromIntent(UIInterpreterParam.UIParam.USER_PAGER_ID, toUser));
    }
}
