/*
 * Screen for editing a personal description. onCreate binds titleBar and the description EditText
 * into fields, then hands setup to AlterDescribePresenter, which is constructed with this
 * activity. init is called last, after both public fields are assigned.
 */
package braberio.renvefen.com.mine.ui.activity;

import android.os.Bundle;
import android.widget.EditText;

import braberio.renvefen.com.framework.uibase.ui.TitleBarCommon;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.presenter.AlterDescribePresenter;

/**
 * 修改个人描述
 */
public class AlterDescribeActivity extends RenveFenActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MineResources.LayoutIds.activity_alter_describe);
         titleBar = P;

        describePresenter = new AlterDescribePresenter(this);
        describeEdit = (EditText) findViewById(MineResources.Id2.myself_describe);

        describePresenter.init();

    }

    /**
     * Created in onCreate before describeEdit is looked up; init is only called once both exist.
     */
    private AlterDescribePresenter describePresenter;
    public EditText describeEdit;
    public TitleBarCommon titleBar;
}
