package braberio.renvefen.com.find.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import braberio.renvefen.com.find.R;
import braberio.renvefen.com.find.condition.SearchConditionPresenter;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;

/**
 * The search conditions (route SEARCH_CONDITION, from the find tab's search row): each row opens
 * its picker through SearchConditionPresenter, which shows the choice in the row and caches it;
 * income, room and car need VIP role 1004 and the dating rows role 1012, else the VIP page
 * opens. "Search" saves the condition and opens the results; "reset" clears it.
 *
 * <p>The one-letter fields are the views the presenter fills and recolours.
 */
public class SearchConditionActivity extends RenveFenActivity implements View.OnClickListener {

    /** The love-place row, hidden unless its switch is on. */
    public View loveAddressRow;
    /** Values of the dating purpose, indulged, meet-place and love-place rows. */
    public TextView purposeText, viewOfLoveText, firstDoText, loveAddressText;
    /** Values of the age, height, marriage, education and city rows. */
    public TextView ageText, heightText, marriageText, educationText, cityText;
    /** Values of the income, room and car rows. */
    public TextView incomeText, hasRoomText, hasCarText;
    /** Titles of the income, room and car rows. */
    public TextView incomeTitle, hasRoomTitle, hasCarTitle;
    /** Locks of the income, car and room rows. */
    public View incomeLock, hasCarLock, hasRoomLock;
    /** Locks of the four dating rows. */
    public View purposeLock, viewOfLoveLock, firstDoLock, loveAddressLock;
    /** Titles of the four dating rows. */
    public TextView purposeTitle, viewOfLoveTitle, firstDoTitle, loveAddressTitle;
    /** The dating rows' group, hidden while dating is hidden. */
    public View datingGroup;
    private SearchConditionPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_condition);
        commonTitleBar.setTitle(getString(R.string.yue_title_searchCondition));
        // This row is also in the click list below as loveAddress_rl. Hiding it leaves its click
        // handling as it is.
        loveAddressRow = findViewById(R.id.loveAddress_rl);
        purposeText = (TextView) findViewById(R.id.purpose_tv);
        viewOfLoveText = (TextView) findViewById(R.id.viewOfLove_tv);
        firstDoText = (TextView) findViewById(R.id.firstDo_tv);
        loveAddressText = (TextView) findViewById(R.id.loveAddress_tv);
        ageText = (TextView) findViewById(R.id.age_tv);
        heightText = (TextView) findViewById(R.id.height_tv);
        marriageText = (TextView) findViewById(R.id.marriage_tv);
        educationText = (TextView) findViewById(R.id.education_tv);
        cityText = (TextView) findViewById(R.id.city_tv);
        incomeText = (TextView) findViewById(R.id.income_tv);
        hasRoomText = (TextView) findViewById(R.id.hasRoom_tv);
        hasCarText = (TextView) findViewById(R.id.hasCar_tv);
        incomeTitle = (TextView) findViewById(R.id.income_title);
        hasRoomTitle = (TextView) findViewById(R.id.hasRoom_title);
        hasCarTitle = (TextView) findViewById(R.id.hasCar_title);
        incomeLock = findViewById(R.id.income_lock_iv);
        hasCarLock = findViewById(R.id.hasCar_lock_iv);
        hasRoomLock = findViewById(R.id.hasRoom_lock_iv);
        purposeLock = findViewById(R.id.purpose_lock_iv);
        viewOfLoveLock = findViewById(R.id.viewOfLove_lock_iv);
        firstDoLock = findViewById(R.id.firstDo_lock_iv);
        loveAddressLock = findViewById(R.id.loveAddress_lock_iv);
        purposeTitle = (TextView) findViewById(R.id.purpose_title);
        viewOfLoveTitle = (TextView) findViewById(R.id.viewOfLove_title);
        firstDoTitle = (TextView) findViewById(R.id.firstDo_title);
        loveAddressTitle = (TextView) findViewById(R.id.loveAddress_title);
        datingGroup = findViewById(R.id.dating_ll);
        // Every row, reset and search are handled by onClick. A new row needs its id here and a
        // branch there, or taps on it do nothing.
        int[] rows = {R.id.age_rl, R.id.height_rl, R.id.marriage_rl, R.id.education_rl, R.id.city_rl,
                R.id.income_rl, R.id.hasRoom_rl, R.id.hasCar_rl, R.id.purpose_rl, R.id.viewOfLove_rl,
                R.id.firstDo_rl, R.id.loveAddress_rl, R.id.search_reset_tv, R.id.search_btn};
        for (int row : rows) {
            findViewById(row).setOnClickListener(this);
        }
        // The presenter is created after every public view is bound, because loadCondition at once
        // writes the cached condition into the rows.
        presenter = new SearchConditionPresenter(this);
        presenter.loadCondition();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both roles are read on each tap rather than once in onCreate. A VIP bought while this
        // screen is open then unlocks the rows without reopening it.
        boolean basicVip = UserSession.getInstance().isVipRoleEnabled(1004);
        boolean datingVip = UserSession.getInstance().isVipRoleEnabled(1012);
        if (id == R.id.age_rl) {
            presenter.showAgePicker(view);
        } else if (id == R.id.height_rl) {
            presenter.showHeightPicker(view);
        } else if (id == R.id.marriage_rl) {
            presenter.showMarriagePicker(view);
        } else if (id == R.id.education_rl) {
            presenter.showEducationPicker(view);
        } else if (id == R.id.city_rl) {
            presenter.showCityPicker(view);
        } else if (id == R.id.income_rl || id == R.id.hasRoom_rl || id == R.id.hasCar_rl) {
            if (!basicVip) {
                presenter.openVip();
            } else if (id == R.id.income_rl) {
                presenter.showIncomePicker(view);
            } else if (id == R.id.hasRoom_rl) {
                presenter.showRoomPicker(view);
            } else {
                presenter.showCarPicker(view);
            }
        } else if (id == R.id.purpose_rl || id == R.id.viewOfLove_rl || id == R.id.firstDo_rl
                || id == R.id.loveAddress_rl) {
            if (!datingVip) {
                presenter.openVip();
            } else if (id == R.id.purpose_rl) {
                presenter.showDatingPurposePicker(view);
            } else if (id == R.id.viewOfLove_rl) {
                presenter.showIndulgedPicker(view);
            } else if (id == R.id.firstDo_rl) {
                presenter.showMeetPlacePicker(view);
            } else {
                presenter.showLovePlacePicker(view);
            }
        } else if (id == R.id.search_reset_tv) {
            presenter.resetCondition();
        } else if (id == R.id.search_btn) {
            presenter.saveCondition();
        }
    }
}
