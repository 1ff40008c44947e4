package braberio.renvefen.com.mine.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;

import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.httpclient.entity.ListUserLoginInfo;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.presenter.LoginRecordPresenter;
import braberio.renvefen.com.mine.ui.widget.LoginRecordView;

/**
 * 登录记录: the user's login days (get_login_record), opened from the phone-fee welfare screens,
 * whose grants depend on logging in. Shows the number of days and draws them in LoginRecordView.
 */
public class LoginRecordActivity extends RenveFenActivity {

    private TextView countDayText;
    private LoginRecordView recordView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MineResources.LayoutIds.activity_login_record);
        titleBar.setTitle(getString(MineResources.StringIds.mine_msg_look_loginTime));
        countDayText = (TextView) findViewById(MineResources.Id2.alr_countday_tv);
        recordView = (LoginRecordView) findViewById(MineResources.Id2.alr_record_days_view);
        // The presenter is not kept; it answers only through showLoginRecords.
        new LoginRecordPresenter(this).loadLoginRecords();
    }

    /**
     * Called by LoginRecordPresenter; records may be null when nothing has loaded.
     */
    public void showLoginRecords(int num, ArrayList<ListUserLoginInfo> records) {
        // The count is set even when records is null, so the view can keep earlier days beside a
        // new number.
        countDayText.setText(String.valueOf(num));
        if (records != null) {
            recordView.setLoginRecords(records);
        }
    }
}
