/*
 * Runs a second phone-credit exchange screen that reloads the benefit list from its presenter on
 * every resume, while onCreate runs the login-exchange check once. showExchangeStatus builds one
 * NewVipExchangeStatusView per entity and stores the entity list and the views side by side by
 * index. onStatusSelected uses those two lists to keep a single selected benefit. Taps on the rule
 * line, the call-us row and the exchange text are passed on to the presenter. showRightText and
 * hideRightText switch the title bar's record link between visible and invisible.
 */
package braberio.renvefen.com.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.httpclient.entity.NewVipExchangeStatusEntity;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.presenter.NewExchangeFeePresenter;
import braberio.renvefen.com.mine.ui.widget.NewVipExchangeStatusView;

public class NewExchangeFeeTransitionActivity extends RenveFenActivity implements View.OnClickListener, NewVipExchangeStatusView.OnStatusSelectedListener {

    private NewExchangeFeePresenter presenter;

    public LinearLayout topLayout;

    /**
     * Holds the caller's list object directly, so setting hasSelect here changes those entities.
     * It is replaced on every showExchangeStatus call, even one with a null or empty list.
     */
    public ArrayList<NewVipExchangeStatusEntity> exchangeStatusList;

    public TextView statusText;

    public TextView titleText;

    public TextView ruleText;

    /**
     * Kept in step with exchangeStatusList by index. It is rebuilt only when a non-empty list
     * arrives.
     */
    private ArrayList<NewVipExchangeStatusView> statusViews;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MineResources.LayoutIds.activity_new_exchange_free_transition);
        // The presenter is created before the title bar and views are set up, but no presenter
        // call is made until the views have been found.
        presenter = new NewExchangeFeePresenter(this);
        titleBar.setTitle("话费兑换");
        titleBar.setRightText("活跃记录");
        titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewExchangeFeeTransitionActivity.this, LoginRecordActivity.class);
                startActivity(intent);
            }
        });
        titleBar.getRightTextView().setVisibility(View.INVISIBLE);
        topLayout = (LinearLayout) findViewById(MineResources.Id2.nxfa_top_out_ll);
        statusText = (TextView) findViewById(MineResources.Id2.nxfa_exchange_status_tv);
        titleText = (TextView) findViewById(MineResources.Id2.nxfa_exchange_title_tv);
        ruleText = (TextView) findViewById(MineResources.Id2.nxfa_exchange_tv);
        // This text has 25 characters, so the span from index 19 to the end colours the last 6
        // characters: the four characters that open the rule page plus the two arrows.
        SpannableString spannableString = new SpannableString(
                "3.话费需连续领取，过期作废。详细规则点击查看>>"
        );
        // highlight the trailing "view rules" link
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(MineResources.Color.Yellow_G)),
                19, spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The styled rule text goes into titleText, and its tap is routed to openActivePage in
        // onClick.
        titleText.setText(spannableString);
        presenter.checkExchangeForLogin();
        titleText.setOnClickListener(this);
        statusText.setOnClickListener(this);
        ruleText.setOnClickListener(this);
        findViewById(MineResources.Id2.nxfa_exchange_callUs_ll).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list each time the screen comes back
        // to the foreground, including the first time right after onCreate.
        presenter.loadExchangeStatus();
    }

    @Override
    public void onStatusSelected(int position) {
        // Both lists are size-checked because an empty or null reload replaces exchangeStatusList
        // while the old rows stay in statusViews.
        if (statusViews == null || position >= statusViews.size()) {
            return;
        }

        if (exchangeStatusList == null || position >= exchangeStatusList.size()) {
            return;
        }

        // A tap on the row that is already selected changes nothing. Otherwise only the tapped
        // index stays selected and highlighted, and every other row is cleared.
        if (!exchangeStatusList.get(position).isHasSelect()){
            for (int i = 0; i < statusViews.size(); i++) {
                if (i == position) {
                    exchangeStatusList.get(position).setHasSelect(true);
                    statusViews.get(position).setHighlighted(true);
                } else {
                    exchangeStatusList.get(i).setHasSelect(false);
                    statusViews.get(i).setHighlighted(false);
                }
            }
        }
    }

    /**
     * Same mapping as in NewExchangeFeeActivity: status 1 is still being claimed, 2 is fully
     * claimed, and anything else is expired with fail text. Among the status 1 rows, only the
     * first is highlighted and flagged. A null or empty list leaves the rows already on screen.
     */
    public void showExchangeStatus(ArrayList<NewVipExchangeStatusEntity> list) {
        exchangeStatusList = list;
        if (list != null && list.size() > 0) {
            topLayout.removeAllViews();
            boolean hasCheked = false;
            statusViews = null;
            statusViews = new ArrayList<NewVipExchangeStatusView>();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < list.size(); i++) {
                NewVipExchangeStatusEntity entity = list.get(i);
                String text = "";
                if (entity.getStatus() == 1) {
                    text = String.format("您于" + entity.getCreateTime() + "获得的话费兑换福利，已领取<font color='#e43f3f'>%s</font>个月", entity.getExchangeNum() + "");
                } else if (entity.getStatus() == 2) {
                    text = String.format("您于" + entity.getCreateTime() + "获得的话费兑换福利，<font color='#e43f3f'>%s</font>个月已全部领完。", entity.getExchangeNum() + "");
                } else {
                    text = "您于" + entity.getCreateTime() + "获得的话费兑换福利，已失效。";
                }
                NewVipExchangeStatusView view = new NewVipExchangeStatusView(this, i, entity.getStatus(), this);
                statusViews.add(view);
                if (entity.getStatus() == 1) {
                    view.setStatus(text, false, null);
                    // the first entry still being claimed starts out selected
                    if (hasCheked == false) {
                        view.setHighlighted(true);
                        hasCheked = true;
                        list.get(i).setHasSelect(true);
                    }
                } else if (entity.getStatus() == 2) {
                    view.setStatus(text, false, null);
                } else {
                    // Only expired rows pass true and the entity's fail string. Rows in states 1
                    // and 2 pass false and null.
                    view.setStatus(text, true, entity.getFailStr());
                }
                topLayout.addView(view, params);
            }
        }

    }

    public void showRightText() {
        titleBar.getRightTextView().setVisibility(View.VISIBLE);
    }

    public void hideRightText() {
        titleBar.getRightTextView().setVisibility(View.INVISIBLE);
    }

    /**
     * Views are matched by id. A click from any view with none of these three ids does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == MineResources.Id2.nxfa_exchange_title_tv) {
            presenter.openActivePage();
        } else if (v.getId() == MineResources.Id2.nxfa_exchange_callUs_ll) {
            presenter.openChat();
        } else if (v.getId() == MineResources.Id2.nxfa_exchange_tv) {
            presenter.goExchange();
        }
    }
}
