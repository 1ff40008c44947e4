/*
 * QQ number editor. It binds the EditText and check box into public fields, keeps titleBar, and
 * then lets AlterQQPresenter.init do the rest of the setup. No click listener or save action is
 * attached in this class.
 */
package braberio.renvefen.com.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

import braberio.renvefen.com.framework.uibase.ui.TitleBarCommon;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.presenter.AlterQQPresenter;

/**
 * 修改QQ页
 */
public class AlterQQActivity extends RenveFenActivity {
    private AlterQQPresenter qqPresenter;

    public EditText qqEdit;

    public CheckBox checkBox;

    public TitleBarCommon titleBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MineResources.LayoutIds.activity_alter_qq);
         titleBar = P;

        qqPresenter = new AlterQQPresenter(this);
        qqEdit = (EditText) findViewById(MineResources.Id2.edit_tv);
        checkBox = (CheckBox) findViewById(MineResources.Id2.image_check);

        // Called last, so titleBar, qqEdit and checkBox are all assigned when the presenter
        // starts.
        qqPresenter.init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
