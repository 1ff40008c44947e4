/*
 * A compound view beside a chat message that switches four separate parts: a sending indicator, a
 * send-failure marker, a voice block with its duration text, and a red dot. Each show/hide pair
 * only sets VISIBLE or GONE on its own part, so callers can combine them freely. Every constructor
 * inflates the layout and binds the parts before any of these methods can run.
 */
package braberio.renvefen.com.inbox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.math.BigDecimal;

import braberio.renvefen.com.inbox.InboxResourceIds.Id;
import braberio.renvefen.com.inbox.InboxResourceIds.LayoutResources;

/**
 * 消息状态，正在发送或者发送失败的样式
 */
public class MessageStatusView extends RelativeLayout {

    private TextView voiceTimeTv;
    private View redDot;
    private View sendStatusLayout;
    private View sendFailLayout;
    private View voiceLayout;

    public MessageStatusView(Context context) {
        super(context);
        initView(context);
    }

    public MessageStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MessageStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(LayoutResources.view_message_status, this);

        voiceTimeTv = (TextView) findViewById(Id.msgsv_s_tv);
        redDot = findViewById(Id.msgsv_red_view);
        sendFailLayout = findViewById(Id.msgsv_send_fail_ll);
        sendStatusLayout = findViewById(Id.msgsv_send_status_ll);
        voiceLayout = findViewById(Id.msgsv_voice_ll);
    }

    public void hideSendFail() {
        this.sendFailLayout.setVisibility(GONE);
    }

    public void showSendFail() {
        this.sendFailLayout.setVisibility(VISIBLE);
    }

    public void hideSendStatus() {
        this.sendStatusLayout.setVisibility(GONE);
    }

    public void showSendStatus() {
        this.sendStatusLayout.setVisibility(VISIBLE);
    }

    public void hideVoice() {
        this.voiceLayout.setVisibility(GONE);
    }

    public void showVoice() {
        this.voiceLayout.setVisibility(VISIBLE);
    }

    public void hideRedDot() {
        this.redDot.setVisibility(GONE);
    }

    public void showRedDot() {
        this.redDot.setVisibility(VISIBLE);
    }

    /**
     * Values over 1000 are shown as whole seconds, rounded half up: 2500 becomes 2.5 and then "3
     * \"". Values up to 1000 are printed as the millisecond number itself, so 800 gives "800 \"".
     */
    public void setVoiceTimeLength(long timeMilliSecond) {
        if (voiceTimeTv != null) {
            if (timeMilliSecond > 1000) {
                double timeS = timeMilliSecond / 1000.0;
                // new BigDecimal(double) takes the exact binary value of timeS, and setScale(0)
                // then rounds it to a whole number.
                BigDecimal bg = new BigDecimal(timeS).setScale(0, BigDecimal.ROUND_HALF_UP);
                voiceTimeTv.setText(bg + " \"");
            } else {
                BigDecimal bg2 = new BigDecimal(timeMilliSecond).setScale(0, BigDecimal.ROUND_HALF_UP);
                voiceTimeTv.setText(bg2 + " \"");
            }
        }
    }
}
