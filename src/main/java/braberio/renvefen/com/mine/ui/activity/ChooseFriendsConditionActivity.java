/*
 * Filter screen for friend search with five rows: age, height, education, monthly profit and
 * region. Each row is a RelativeLayout paired with a TextView. onCreate binds all ten views into
 * public fields, then calls initData on the SearchConditionPresenter built with this activity. The
 * activity adds no listeners of its own, so any interaction on these rows is set up outside this
 * class.
 */
package braberio.renvefen.com.mine.ui.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.presenter.SearchConditionPresenter;

/**
 * 筛选条件页面
 */
public class ChooseFriendsConditionActivity extends RenveFenActivity {

    private SearchConditionPresenter conditionPresenter;

    /**
     * The layouts are the tappable rows; each paired TextView shows that condition's current
     * value.
     */
    public RelativeLayout ageLayout;

    public TextView ageText;

    public RelativeLayout heightLayout;

    public TextView heightText;

    public RelativeLayout educationLayout;

    public TextView educationText;

    public RelativeLayout profitLayout;

    public TextView profitText;

    public RelativeLayout regionLayout;

    public TextView regionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MineResources.LayoutIds.activity_choose_friends_condition);

        P.setTitle(getResources().getString(MineResources.StringIds.choose_condition_title));

        // Created before the views are looked up and given this activity, whose public fields it
        // can reach.
        conditionPresenter = new SearchConditionPresenter(this);

        ageLayout = (RelativeLayout) findViewById(MineResources.Id2.search_line_age_rl);
        ageText = (TextView) findViewById(MineResources.Id2.age_tv);
        heightLayout = (RelativeLayout) findViewById(MineResources.Id2.search_line_hight_rl);
        heightText = (TextView) findViewById(MineResources.Id2.search_hight_tv);
        educationLayout = (RelativeLayout) findViewById(MineResources.Id2.search_education_bg_rl);
        educationText = (TextView) findViewById(MineResources.Id2.search_education_bg_tv);
        profitLayout = (RelativeLayout) findViewById(MineResources.Id2.search_monthly_profit_rl);
        profitText = (TextView) findViewById(MineResources.Id2.search_monthly_profit_tv);
        regionLayout = (RelativeLayout) findViewById(MineResources.Id2.search_region_rl);
        regionText = (TextView) findViewById(MineResources.Id2.search_region_tv);

        // Called last, so all ten fields are assigned before initData runs.
        conditionPresenter.initData();
    }



}
