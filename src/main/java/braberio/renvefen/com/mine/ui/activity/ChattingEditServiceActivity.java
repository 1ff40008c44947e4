package braberio.renvefen.com.mine.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.presenter.ChattingRemarkPresenter;

/**
 * 服务描述: the hostess writes what her chat offers, with a running character count. The title
 * bar's right text keeps it in the session (local only).
 */
public class ChattingEditServiceActivity extends RenveFenActivity {

    public EditText remarkEdit;
    public TextView remarkLengthText;

    private ChattingRemarkPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MineResources.LayoutIds.activity_chatting_edit_service);
        titleBar.setTitle("服务描述");
        titleBar.setRightText("保存");
        remarkEdit = (EditText) findViewById(MineResources.Id2.edit_service_et);
        // Both views are found before the presenter is created, so loadRemark can set the text and
        // the count at once.
        remarkLengthText = (TextView) findViewById(MineResources.Id2.edit_service_et_num_tv);
        presenter = new ChattingRemarkPresenter(this);
        presenter.loadRemark();
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving is left to the presenter. The activity itself does not finish or validate
                // the remark.
                presenter.saveRemark();
            }
        });
    }
}
