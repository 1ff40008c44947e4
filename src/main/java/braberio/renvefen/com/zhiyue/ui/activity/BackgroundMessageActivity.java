package braberio.renvefen.com.zhiyue.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renvefen.moyueyue.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import braberio.renvefen.com.framework.chat.EmojiSpanner;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.util.AppUtil;

/**
 * A robot message popped up while the app is in the background and the screen is on (the main
 * screen opens it a few times, then falls back to notifications). It reads the same extras as
 * ScreenLockMessageActivity and shares its layout; a tap opens the chat, unless the sender is one
 * of the two system accounts, and any tap closes the popup.
 */
public class BackgroundMessageActivity extends Activity implements View.OnClickListener {

    private TextView titleView;
    private TextView nickView;
    private TextView messageView;

    private String avatarUrl;
    private String nick;
    private String message;
    private int chatType = 2;
    private long fromId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No transition on open; finish() below also drops it on close, so the popup appears and
        // vanishes at once.
        overridePendingTransition(0, 0);
        setContentView(R.layout.au);
        readExtras(getIntent());
        titleView = (TextView) findViewById(R.id.l6);
        nickView = (TextView) findViewById(R.id.l8);
        messageView = (TextView) findViewById(R.id.l9);
        // refreshViews needs the three views found above, so it must run after them; readExtras
        // only sets fields.
        findViewById(R.id.l5).setOnClickListener(this);
        refreshViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A later message replaces the one shown.
        readExtras(intent);
        refreshViews();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.l5) {
            // For the two system accounts the tap only closes the popup.
            if (fromId != -10001L && fromId != -10002L) {
                openChat();
            }
            finish();
        }
    }

    private void readExtras(Intent intent) {
        // A null intent keeps the previous values. Missing extras give fromId -1 and chatType 2,
        // the text chat.
        if (intent != null) {
            avatarUrl = intent.getStringExtra("msg_key_avatar_url");
            nick = intent.getStringExtra("msg_key_nick");
            message = intent.getStringExtra("msg_key_message");
            fromId = intent.getLongExtra("msg_key_fromid", -1);
            chatType = intent.getIntExtra("msg_key_ischat", 2);
        }
    }

    private void refreshViews() {
        // Title is the app name followed by the string cr.
        titleView.setText(AppUtil.getAppName(this) + getString(R.string.cr));
        messageView.setText(EmojiSpanner.spanEmoji(this, message));
        nickView.setText(nick);
    }

    /**
     * chatType 1 opens the paid video chat, any other value the text chat.
     */
    private void openChat() {
        Map<String, String> map = new HashMap<>();
        // Every value goes into the route as a string; e.g. fromId 12345 becomes "12345".
        map.put("chatId", String.valueOf(fromId));
        map.put("chatNickName", nick);
        map.put("chatAvatarUrl", avatarUrl);
        UIInterpreterParam.UIPath path = chatType == 1 ? UIInterpreterParam.UIPath.VCHAT : UIInterpreterParam.UIPath.CHAT;
        UriRouter.getInstance().dispatch(this, UIInterpreterParam.buildUriForPath(path, new JSONObject(map)));
    }
}
