/*
 * A level meter of eight bars, inflated from a layout, where setSpeed lights the first n bars and
 * hides the rest.
 */
package braberio.renvefen.com.inbox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import braberio.renvefen.com.inbox.InboxResourceIds.Id;
import braberio.renvefen.com.inbox.InboxResourceIds.LayoutResources;

public class MicSpeedView extends LinearLayout {

    /**
     * Ordered so that index 0 lights first and index 7 last.
     */
    private View[] bars;

    public MicSpeedView(Context context) {
        super(context);

        initView(context);
    }

    public MicSpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(LayoutResources.view_mic_speed, this);

        bars = new View[8];
        bars[0] = findViewById(Id.mic_speek_v_1);
        bars[1] = findViewById(Id.mic_speek_v_2);
        bars[2] = findViewById(Id.mic_speek_v_3);
        bars[3] = findViewById(Id.mic_speek_v_4);
        bars[4] = findViewById(Id.mic_speek_v_5);
        bars[5] = findViewById(Id.mic_speek_v_6);
        bars[6] = findViewById(Id.mic_speek_v_7);
        bars[7] = findViewById(Id.mic_speek_v_8);

        // Any value of 8 or more lights every bar, so the meter starts full.
        setSpeed(10);
    }

    /**
     * 0 <= speed <= 8， speek = 10，显示全部
     * @param speed
     */
    public void setSpeed(int speed) {
        // For example, speed 3 shows bars 0 to 2 and hides 3 to 7; 8 or more shows all and 0 or
        // less hides all. Hidden bars use INVISIBLE, so the meter keeps its width.
        if (speed >= 8) {
            for (int i = 0; i < 8; i++) {
                bars[i].setVisibility(VISIBLE);
            }
        } else if (speed <= 0) {
            for (int i = 0; i < 8; i++) {
                bars[i].setVisibility(INVISIBLE);
            }
        } else {
            for (int i = 0; i < speed; i++) {
                bars[i].setVisibility(VISIBLE);
            }
            for (int i = speed; i < 8; i++) {
                bars[i].setVisibility(INVISIBLE);
            }
        }
    }
}
