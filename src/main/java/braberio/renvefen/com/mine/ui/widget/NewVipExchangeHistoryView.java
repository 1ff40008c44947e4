package braberio.renvefen.com.mine.ui.widget;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import braberio.renvefen.com.mine.MineResources;

/**
 * One line of the phone-fee exchange history: when and how much was claimed (HTML text).
 */
public class NewVipExchangeHistoryView extends LinearLayout {

    private TextView historyText;

    public NewVipExchangeHistoryView(Context context) {
        super(context);
        // Attached to this view, so findViewById below finds lehv_tv.
        LayoutInflater.from(context).inflate(MineResources.LayoutIds.layout_exchange_history_view, this, true);
        historyText = (TextView) findViewById(MineResources.Id2.lehv_tv);
    }

    public void setHistoryText(String text) {
        // Tags in text are rendered, so literal characters such as < must be escaped.
        historyText.setText(Html.fromHtml(text));
    }
}
