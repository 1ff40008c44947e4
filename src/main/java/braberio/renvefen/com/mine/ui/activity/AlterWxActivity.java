/*
 * WeChat account editor laid out like the QQ editor. It binds the EditText and check box, lets
 * AlterWxPresenter.init set them up, and wires the right-hand icon on titleBar to the presenter's
 * save.
 */
package braberio.renvefen.com.mine.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import braberio.renvefen.com.framework.uibase.ui.TitleBarCommon;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.presenter.AlterWxPresenter;

/**
 * 修改微信页
 */
public class AlterWxActivity extends RenveFenActivity {

    private AlterWxPresenter wxPresenter;

    public EditText wxEdit;

    public CheckBox checkBox;

    public TitleBarCommon titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MineResources.LayoutIds.activity_alter_wx);
        wxPresenter = new AlterWxPresenter(this);
        // Assigned before init and before the listener below, so both find titleBar set.
        titleBar = P;

        wxEdit = (EditText) findViewById(MineResources.Id2.edit_tv);
        checkBox = (CheckBox) findViewById(MineResources.Id2.image_check);
        wxPresenter.init();
        // Attached after init; each tap calls save again, with nothing here to suppress repeated
        // taps.
        titleBar.setRightIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wxPresenter.save();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
