/*
 * Runs the phone-credit exchange screen. onCreate sets up the title bar, finds the layouts,
 * creates the presenter with this activity, then asks it to load the exchange history and check
 * the login exchange. The public show methods rebuild the top list (one row per benefit) and the
 * bottom history list from entity lists they receive. exchangeStatusList and statusViews are
 * filled together by index, and onStatusSelected uses them to keep at most one benefit marked as
 * selected, both on the entity flag and on the row's highlight.
 */
package braberio.renvefen.com.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;

import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.httpclient.entity.NewVipExchangeHistoryEntity;
import braberio.renvefen.com.httpclient.entity.NewVipExchangeStatusEntity;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.presenter.NewVipExchangePresenter;
import braberio.renvefen.com.mine.ui.widget.NewVipExchangeHistoryView;
import braberio.renvefen.com.mine.ui.widget.NewVipExchangeStatusView;

/**
 * Listens both for the exchange button click and for row taps from NewVipExchangeStatusView, which
 * report the row's index back through onStatusSelected.
 */
public class NewExchangeFeeActivity extends RenveFenActivity implements View.OnClickListener, NewVipExchangeStatusView.OnStatusSelectedListener {
    private NewVipExchangePresenter presenter;

    public LinearLayout topLayout;

    public LinearLayout bottomLayout;

    public EditText numberEdit;

    private Button exchangeButton;

    public LinearLayout exchangeLayout;

    /**
     * The same list object last passed to showExchangeStatus, not a copy, so the hasSelect flags
     * set here change the caller's entities too. It is null or empty when the last call had no
     * data.
     */
    public ArrayList<NewVipExchangeStatusEntity> exchangeStatusList;

    /**
     * Row views in the same index order as exchangeStatusList. Null until the first non-empty
     * showExchangeStatus, and left unchanged by a later empty one.
     */
    private ArrayList<NewVipExchangeStatusView> statusViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MineResources.LayoutIds.activity_new_exchage_fee);
        titleBar.setTitle("话费兑换");
        titleBar.setRightText("活跃记录");
        titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewExchangeFeeActivity.this, LoginRecordActivity.class);
                startActivity(intent);
            }
        });
        // INVISIBLE rather than GONE keeps the title bar layout stable; only showRightText brings
        // the record link back.
        titleBar.getRightTextView().setVisibility(View.INVISIBLE);

        topLayout = (LinearLayout) findViewById(MineResources.Id2.nxfa_top_out_ll);
        bottomLayout = (LinearLayout) findViewById(MineResources.Id2.anxf_bottom_out_ll);
        exchangeLayout = (LinearLayout) findViewById(MineResources.Id2.anxf_exchange_ll);
        numberEdit = (EditText) findViewById(MineResources.Id2.anef_number_et);
        exchangeButton = (Button) findViewById(MineResources.Id2.anef_exchange_bt);
        exchangeButton.setOnClickListener(this);

        // The button listener is already set, but a click can only arrive after onCreate returns,
        // by which time the presenter exists.
        presenter = new NewVipExchangePresenter(this);
        presenter.loadExchangeHistory();
        presenter.checkLoginExchange();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == MineResources.Id2.anef_exchange_bt) {
            presenter.submitExchange();
        }
    }

    /**
     * Status 1 means still being claimed, 2 means fully claimed, and any other value is shown as
     * expired with the entity's fail text. A null or empty list still replaces exchangeStatusList
     * but leaves the old rows on screen, and onStatusSelected's size checks then reject every tap.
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
                    // For example, exchangeNum 3 gives text ending in a red font tag around "3"
                    // followed by the month unit. The number is turned into a string first, so it
                    // fills the %s slot.
                    text = String.format("您于" + entity.getCreateTime() + "获得的话费兑换福利，已领取<font color='#e43f3f'>%s</font>个月", entity.getExchangeNum() + "");
                } else if (entity.getStatus() == 2) {
                    text = String.format("您于" + entity.getCreateTime() + "获得的话费兑换福利，<font color='#e43f3f'>%s</font>个月已全部领完。", entity.getExchangeNum() + "");
                } else {
                    text = "您于" + entity.getCreateTime() + "获得的话费兑换福利，已失效。";
                }
                // The index i is passed in so that a tap on this row reports the same position
                // used in both lists.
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
                    // Only expired rows get the flag set to true and a fail string; the other two
                    // states pass false and null.
                    view.setStatus(text, true, entity.getFailStr());
                }
                topLayout.addView(view, params);
            }
        }
    }

    @Override
    public void onStatusSelected(int position) {
        // Both lists are checked because exchangeStatusList can be replaced by an empty or null
        // list while statusViews still holds the older rows.
        if (statusViews == null || position >= statusViews.size()) {
            return;
        }

        if (exchangeStatusList == null || position >= exchangeStatusList.size()) {
            return;
        }

        // Tapping the row that is already selected does nothing. Otherwise the loop clears every
        // other row and selects this one, so with rows 0 to 2 and row 0 selected, a tap on 2
        // leaves the flags false, false, true.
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

    public void showRightText(){
        titleBar.getRightTextView().setVisibility(View.VISIBLE);
    }

    /**
     * Builds the date from fixed character positions of createTime, assuming a yyyy-MM-dd prefix.
     * Characters 0 to 3 become the year, 5 to 6 the month, and 8 to 9 the day, and everything from
     * index 10 on is appended after an extra space. A createTime shorter than 10 characters throws
     * here.
     */
    public void showExchangeHistory(ArrayList<NewVipExchangeHistoryEntity> list) {
        if (list != null && list.size() > 0) {
            exchangeLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            bottomLayout.removeAllViews();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < list.size(); i++) {
                NewVipExchangeHistoryEntity entity = list.get(i);
                String text = "";
                text = String.format("您于" + entity.getCreateTime().substring(0, 4) + "年" +
                        entity.getCreateTime().substring(5, 7) + "月" +
                        entity.getCreateTime().substring(8, 10) + "日" + " " +
                        entity.getCreateTime().substring(10, entity.getCreateTime().length()) + "成功领取<font color='#e2a45a'>%s</font>元话费", entity.getFeeOneMoney() + "");
                NewVipExchangeHistoryView view = new NewVipExchangeHistoryView(this);
                view.setHistoryText(text);
                bottomLayout.addView(view, params);
            }
        } else {
            exchangeLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        }
    }
}
