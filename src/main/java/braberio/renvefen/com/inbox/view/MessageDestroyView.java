package braberio.renvefen.com.inbox.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The burn mark beside a "私房话" (read-and-destroy) message: the plain mark before the message is
 * read, then the seconds it has left. The chat adapters either set the seconds from the message's
 * own countdown (showLeftTime) or let this view count down itself (startCountDown).
 */
public class MessageDestroyView extends TextView {

    /** The mark shown before the countdown starts. */
    private static final String DEFAULT_MARK = "焚";

    private CountDownTimer timer;

    public MessageDestroyView(Context context) {
        super(context);
        showDefault();
    }

    public MessageDestroyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showDefault();
    }

    /** Shows the unread mark. */
    public void showDefault() {
        setText(DEFAULT_MARK);
    }

    /** Shows the seconds left, e.g. 7 as "7s". */
    public void showLeftTime(int seconds) {
        setText(seconds + "s");
    }

    /**
     * Counts down from seconds, one tick a second, showing the time left; a running countdown is
     * replaced. At zero the mark stays at "0s".
     */
    public void startCountDown(int seconds) {
        stopCountDown();
        showLeftTime(seconds);
        timer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showLeftTime((int) (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                showLeftTime(0);
            }
        };
        timer.start();
    }

    /** Stops this view's own countdown, if one runs. */
    public void stopCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
