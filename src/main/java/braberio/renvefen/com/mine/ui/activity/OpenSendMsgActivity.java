/*
 * Shows the send-message screen: a message list, an icon on the right and two text views.
 * initViews creates a VipPackagePresenter with this activity, sets the title, finds the views and
 * then starts loading the VIP packages.
 */
package braberio.renvefen.com.mine.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import braberio.renvefen.com.framework.recyclerview.LoadMoreRecyclerView;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.presenter.VipPackagePresenter;

public class OpenSendMsgActivity extends RenveFenActivity {

    /**
     * This field and the other public view fields are assigned only in initViews, so they stay
     * null until onCreate has run.
     */
    public LoadMoreRecyclerView messageList;

    public LoaderImageView rightIcon;

    public TextView sendMsgText;

    public TextView sendMsgNameText;

    private VipPackagePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(MineResources.LayoutIds.activity_open_sendmessage);

        initViews();
    }

    private void initViews(){
        presenter = new VipPackagePresenter(this);
        titleBar.setTitle(getString(MineResources.StringIds.mine_title_sendMsg));
        messageList = (LoadMoreRecyclerView) findViewById(MineResources.Id2.open_sendMsg_recycler);
        rightIcon = (LoaderImageView) findViewById(MineResources.Id2.right_iv);
        sendMsgText = (TextView) findViewById(MineResources.Id2.send_msg_tv);
        sendMsgNameText = (TextView) findViewById(MineResources.Id2.send_msg_name_tv);
        // Loading starts only after all four view fields are assigned.
        presenter.loadVipPackages();
    }
}
