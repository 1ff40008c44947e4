package braberio.renvefen.com.mine.ui.widget;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import braberio.renvefen.com.mine.MineResources;

/**
 * One phone-fee welfare grant on the exchange screens: its text (HTML, the months claimed), the
 * reason it failed when it is no longer valid, and a selection mark. Only grants still being
 * claimed (status 1) can be tapped; a tap tells the listener the row's position.
 */
public class NewVipExchangeStatusView extends LinearLayout implements View.OnClickListener {

    /**
     * Fixed at creation and passed back unchanged on a tap.
     */
    private final int position;
    private final int status;
    private final OnStatusSelectedListener listener;
    private ImageView selectIcon;
    private TextView statusText;
    private TextView errorText;

    public NewVipExchangeStatusView(Context context, int position, int status, OnStatusSelectedListener listener) {
        super(context);
        this.position = position;
        this.status = status;
        this.listener = listener;
        LayoutInflater.from(context).inflate(MineResources.LayoutIds.layout_exchange_status_view, this, true);
        selectIcon = (ImageView) findViewById(MineResources.Id2.lexs_select_iv);
        statusText = (TextView) findViewById(MineResources.Id2.lesv_status_tv);
        errorText = (TextView) findViewById(MineResources.Id2.lesv_error_tv);
        // Only the lesv_select_ll area takes taps, not the whole row.
        findViewById(MineResources.Id2.lesv_select_ll).setOnClickListener(this);
        // Every row starts unmarked; the owner marks one with setHighlighted.
        setHighlighted(false);
    }

    /**
     * Sets the grant's text; a failed grant also shows failText under it.
     */
    public void setStatus(String text, boolean failed, String failText) {
        statusText.setText(Html.fromHtml(text));
        errorText.setVisibility(failed ? View.VISIBLE : View.GONE);
        // failText is applied only when failed, so a later non-failed call hides the error without
        // clearing it.
        if (failed) {
            errorText.setText(failText);
        }
    }

    /**
     * Marks this grant as the one the next exchange claims from.
     */
    public void setHighlighted(boolean highlighted) {
        selectIcon.setSelected(highlighted);
        // INVISIBLE keeps the icon's space, so the row does not shift when it is marked.
        selectIcon.setVisibility(highlighted ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // A tap does not mark the row itself; marking is left to the owner through setHighlighted.
        if (status == 1 && listener != null) {
            listener.onStatusSelected(position);
        }
    }

    /**
     * Told which grant the user picked.
     */
    public interface OnStatusSelectedListener {
        void onStatusSelected(int position);
    }
}
