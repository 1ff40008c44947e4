package braberio.renvefen.com.framework.uriprotocol;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam.UIParam;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam.UIPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * assets/uiInterpreter.conf maps every path the code dispatches to an Activity, and a dispatched
 * URI starts that Activity with its parameters.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteTableTest {

    @Test
    public void everyPathHasAnActivity() {
        AssetConfigInterpreter interpreter = new AssetConfigInterpreter(RuntimeEnvironment.getApplication());
        // A UIPath value with no line in uiInterpreter.conf fails here, with its URI as the
        // message.
        for (UIPath path : UIPath.values()) {
            String uri = UIInterpreterParam.buildUriForPath(path, null);
            assertTrue(uri, interpreter.matches(Uri.parse(uri)));
        }
        // Two entries are pinned by class name, so a renamed activity still listed under its old
        // name is caught.
        assertEquals("braberio.renvefen.com.inbox.ui.ChatActivity", interpreter.pathClassMap.get("/chat"));
        assertEquals("braberio.renvefen.com.zhiyue.ui.activity.MainActivity", interpreter.pathClassMap.get("/home"));
    }

    @Test
    public void chatPathStartsChatActivityWithItsParameters() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JSONObject params = new JSONObject();
        // chatId goes in as a number and is read back below as the text "42".
        params.put("chatId", 42);
        params.put("chatNickName", "Lily");
        AssetConfigInterpreter interpreter = new AssetConfigInterpreter(app);

        interpreter.handleUri(Uri.parse(UIInterpreterParam.buildUriForPath(UIPath.CHAT, params)));

        // handleUri is given the application, so the started intent is on the application's
        // shadow.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("braberio.renvefen.com.inbox.ui.ChatActivity", started.getComponent().getClassName());
        // The dispatched path also travels in the extras.
        assertEquals("/chat", started.getStringExtra(UriInterpreter.URI_PATH_BUNDLE_KEY));
        assertEquals("42", UIInterpreterParam.getParamFromIntent(UIParam.CHAT_ID, started));
        assertEquals("Lily", UIInterpreterParam.getParamFromIntent(UIParam.CHAT_NICK_NAME, started));
    }
}
