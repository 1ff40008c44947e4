package braberio.renvefen.com.mine.ui.activity;

import android.os.Bundle;
import android.view.View;

import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.flowlayout.TagFlowLayout;
import braberio.renvefen.com.mine.presenter.ChattingLabelPresenter;

/**
 * 选择标签: the "chat_label" system labels as tags, one to three of which the hostess picks for her
 * service. The title bar's right text keeps the choice in the session (local only).
 */
public class ChattingAddLabelActivity extends RenveFenActivity {

    public TagFlowLayout labelFlowLayout;

    private ChattingLabelPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MineResources.LayoutIds.activity_chatting_addlabel);
        titleBar.setTitle("选择标签");
        titleBar.setRightText("保存");
        // The flow layout is public and looked up before the presenter is built, so loadLabels can
        // fill it on the first call.
        labelFlowLayout = (TagFlowLayout) findViewById(MineResources.Id2.addlabel_flowlayout);
        presenter = new ChattingLabelPresenter(this);
        presenter.loadLabels();
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving is left to the presenter. The activity neither closes nor checks the
                // one-to-three limit itself.
                presenter.submitLabels();
            }
        });
    }
}
