/*
 * Handles taps on the chat notifications built by MainActivity, in onCreate and again in
 * onNewIntent. When the user is logged in and is the message's recipient, it opens the VCHAT or
 * CHAT screen through UriRouter, leaving out the two special sender ids. When no user is logged
 * in, it starts WelcomeActivity and posts a sticky NotificationChatEvent that MainActivity
 * consumes later. In every case the activity finishes itself.
 */
package braberio.renvefen.com.zhiyue.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import braberio.renvefen.com.framework.event.NotificationChatEvent;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.base.BaseActivity;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;

public class NotificationOnClickParseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void handleIntent(Intent intent) {
        if (null == intent) return;
        // Intents without the notification flag are ignored without finishing.
        boolean isMsg = intent.getBooleanExtra("notifi_type_key", false);
        if (!isMsg) return;

        final String toid = intent.getStringExtra("notifi_to_id_key");
        final String fid = intent.getStringExtra("notifi_from_id_key");
        // A missing extra defaults to 2, which takes the CHAT path below.
        final int ischat = intent.getIntExtra("notifi_ischat_key", 2);
        if (UserSession.getInstance().hasUserInfo()) {
            // When the notification was meant for a different user, nothing is opened and the
            // activity just finishes.
            if (String.valueOf(UserSession.getInstance().getUserId()).equals(toid)) {
                // The two special senders never open a chat from a notification.
                if (!TextUtils.isEmpty(fid) && (fid.equals("-10002") || fid.equals("-10001"))) {
                    finish();
                    return;
                }
                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("chatId", intent.getStringExtra("notifi_from_id_key"));
                paramMap.put("chatNickName", intent.getStringExtra("notifi_nickname_key"));
                paramMap.put("chatAvatarUrl", intent.getStringExtra("notifi_avatar_key"));
                final String url;
                // Same routing as MainActivity's NotificationChatEvent handler: isChat 1 opens
                // VCHAT and any other value opens CHAT.
                if (ischat == 1) {
                    url = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.VCHAT, new JSONObject(paramMap));
                    UriRouter.getInstance().dispatch(this, url);
                } else {
                    url = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.CHAT, new JSONObject(paramMap));
                    UriRouter.getInstance().dispatch(this, url);
                }
            }
        } else {
            // Not logged in: start from the welcome screen and open the chat once the sticky event is received
            startActivity(new Intent(this, WelcomeActivity.class));
            // The event stays sticky until MainActivity's handler removes it after routing.
            EventBus.getDefault().postSticky(new NotificationChatEvent(intent.getStringExtra("notifi_from_id_key"),
                    toid, intent.getStringExtra("notifi_nickname_key"),
                    intent.getStringExtra("notifi_avatar_key"), intent.getIntExtra("notifi_ischat_key", 2)));
        }
        // Reached on every path that gets past the flag check, so this activity never stays on
        // screen.
        finish();
    }
}
