/*
 * Shows one incoming chat message over the lock screen: the window flags let it appear above the
 * keyguard, wake the display and keep it on. Sender data comes from intent extras, read in
 * onCreate and again in onNewIntent, and refreshViews writes it into three text views. A tap on
 * the view l5 always closes the screen, and it opens a chat through UriRouter first only when the
 * display is on and unlocked and the sender id is neither -10001 nor -10002. Opening and finishing
 * both use overridePendingTransition(0, 0), so no animation plays.
 */
package braberio.renvefen.com.zhiyue.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.renvefen.moyueyue.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import braberio.renvefen.com.util.AppUtil;
import braberio.renvefen.com.util.Logger;
import braberio.renvefen.com.framework.chat.EmojiSpanner;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.zhiyue.screen.ScreenStateMonitor;

public class ScreenLockMessageActivity extends Activity implements View.OnClickListener {
    /**
     * Tag for every lifecycle debug log in this activity.
     */
    private final static String logTag = ScreenLockMessageActivity.class.getSimpleName();
    private TextView titleView;
    private TextView nickView;
    private TextView messageView;

    private String avatarUrl;
    private String nick;
    private String message;
    /**
     * The value 1 routes openChat to VCHAT and any other value to CHAT; readExtras also falls back
     * to 2.
     */
    private int chatType = 2;
    /**
     * Becomes -1 when the intent has no sender id, and openChat passes it as the chatId string.
     */
    private long fromId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);
        Logger.logDebugTag(logTag, "onCreate");
        // These flags show the window above the keyguard, dismiss the keyguard, keep the screen on
        // and turn it on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setContentView(R.layout.au);

        // Fields must be filled and the three views found before refreshViews runs, because it
        // reads both.
        readExtras(getIntent());
        titleView = (TextView) findViewById(R.id.l6);
        nickView = (TextView) findViewById(R.id.l8);
        messageView = (TextView) findViewById(R.id.l9);
        findViewById(R.id.l5).setOnClickListener(this);
        refreshViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.logDebugTag(logTag, "onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.logDebugTag(logTag, "onStart");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.logDebugTag(logTag, "onNewIntent");
        // A newer message intent for the running instance replaces the fields, and the views are
        // redrawn in place.
        readExtras(intent);
        refreshViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.logDebugTag(logTag, "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.logDebugTag(logTag, "onStop");
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.logDebugTag(logTag, "onDestroy");
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.l5) {
            // With the screen on but the keyguard still locked, this is false, so the tap only
            // finishes.
            if ((ScreenStateMonitor.getInstance().getScreenState() == ScreenStateMonitor.STATE_ON
                    && !ScreenStateMonitor.getInstance().isKeyguardLocked())) {
                // system and notice senders have no chat to open
                if (this.fromId == -10002L
                        || this.fromId == -10001L) {
                    this.finish();
                    return;
                }
                // No return follows openChat, so the finish below still closes this screen after
                // routing.
                openChat();
            }
            finish();
        }
    }

    private void readExtras(Intent intent) {
       // A null intent leaves every field at its previous value.
       if (intent != null) {
           this.avatarUrl = intent.getStringExtra("msg_key_avatar_url");
           this.nick = intent.getStringExtra("msg_key_nick");
           this.message = intent.getStringExtra("msg_key_message");
           // Missing string extras become null, and missing numbers take the defaults -1 and 2.
           this.fromId = intent.getLongExtra("msg_key_fromid", -1);
           this.chatType = intent.getIntExtra("msg_key_ischat", 2);
       }
    }

    private void refreshViews() {
        final String appName = AppUtil.getAppName(this);
        titleView.setText(appName + getString(R.string.cr));
        // Message and nick are written only when an avatar URL is present; otherwise the views
        // keep their earlier or layout text.
        if (!TextUtils.isEmpty(this.avatarUrl)) {
            messageView.setText(EmojiSpanner.spanEmoji(this, this.message));
            nickView.setText(this.nick);
        }
    }

    private void openChat() {
        final Map<String, String> map = new HashMap<>();
        map.put("chatId", String.valueOf(this.fromId));
        map.put("chatNickName", this.nick);
        map.put("chatAvatarUrl", this.avatarUrl);
        // For example, chatType 1 builds a VCHAT URI, while the default 2 builds a CHAT URI from
        // the same three keys.
        if (this.chatType == 1) {
            final String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.VCHAT, new JSONObject(map));
            UriRouter.getInstance().dispatch(this, uri);
        } else {
            final String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.CHAT, new JSONObject(map));
            UriRouter.getInstance().dispatch(this, uri);
        }
    }
}
