/*
 * Full-screen recommendation page whose one action is a greeting button. RecommendPresenter fills
 * the list when the page opens and sends the greetings when the button is tapped. Tapping also
 * posts a sticky RankEvent and closes the page, and back presses do nothing, so the button is this
 * screen's own exit.
 */
package braberio.renvefen.com.yue.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import braberio.renvefen.com.framework.chat.SayHiFlag;
import braberio.renvefen.com.framework.event.RankEvent;
import braberio.renvefen.com.framework.recyclerview.LoadMoreRecyclerView;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.httpclient.entity.YueGlobalEntity;
import braberio.renvefen.com.imsocket.limit.TimestampedFlag;
import braberio.renvefen.com.yue.YueResourceIds;
import braberio.renvefen.com.yue.presenter.RecommendPresenter;

public class RecommendActivity extends RenveFenActivity implements View.OnClickListener {
    /**
     * Read on click to build the greeting targets, and not assigned in this class. While it is
     * null or empty, the click sends no greetings but still posts the event and finishes.
     */
    public ArrayList<YueGlobalEntity> recommendUsers;
    public LoadMoreRecyclerView recyclerView;
    private RecommendPresenter presenter;
    private TextView hiTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(YueResourceIds.LayoutIds.dialog_recommend_view);
        titleBar.setCustomTitleBar(-1);
        initView();
    }

    private void initView() {
        presenter = new RecommendPresenter(this);
        recyclerView = (LoadMoreRecyclerView) findViewById(YueResourceIds.ViewIds.recommend_recyclerView);
        hiTextView = (TextView) findViewById(YueResourceIds.ViewIds.ydc_hi_tv);
        hiTextView.setOnClickListener(this);

        presenter.showRecommendList();
    }


    @Override
    public void onBackPressed() {
        // Back is ignored on this screen.
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == YueResourceIds.ViewIds.ydc_hi_tv) {
            SayHiFlag.setSayHi(true);
            if (null != recommendUsers && recommendUsers.size() > 0) {
                ArrayList<TimestampedFlag> ids = new ArrayList<>();
                for (YueGlobalEntity entity : recommendUsers) {
                    // Each target pairs the user id with a flag that is true only when
                    // getIsFeeRebot() returns 1.
                    ids.add(new TimestampedFlag(entity.getUserId(),entity.getIsFeeRebot() ==1 ));
                }
                if(ids.size()>0){
                    presenter.sayHiToUsers(ids);
                }
            }
            // Because the event is sticky, a subscriber that registers after this activity has
            // finished still receives RankEvent(1).
            EventBus.getDefault().postSticky(new RankEvent(1));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
