package braberio.renvefen.com.mine.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.ui.deposit.ReceiverGiftFragment;
import braberio.renvefen.com.mine.ui.deposit.SendGiftFragment;

/**
 * 我的礼物 (route /giftListPager): two tabs, the gifts received and the gifts sent, each a fragment
 * in gift_content_fl that loads its own list through GiftPresenter. Both fragments are kept once
 * created; a tab switch only hides one and shows the other.
 */
public class MineGiftActivity extends RenveFenActivity implements View.OnClickListener {

    private TextView receiverTab;
    private TextView sendTab;
    private ReceiverGiftFragment receiverFragment;
    private SendGiftFragment sendFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MineResources.LayoutIds.activity_mine_gift);
        titleBar.setTitle(getString(MineResources.StringIds.myGift_title));
        receiverTab = (TextView) findViewById(MineResources.Id2.receiver_gift_tv);
        sendTab = (TextView) findViewById(MineResources.Id2.send_gift_tv);
        receiverTab.setOnClickListener(this);
        sendTab.setOnClickListener(this);
        // After recreation the fragment manager has already restored both fragments; finding them
        // by tag stops showTab from adding a second copy over them.
        if (savedInstanceState != null) {
            // These tags must match the tags passed to add in showTab.
            receiverFragment = (ReceiverGiftFragment) getSupportFragmentManager().findFragmentByTag(ReceiverGiftFragment.class.getName());
            sendFragment = (SendGiftFragment) getSupportFragmentManager().findFragmentByTag(SendGiftFragment.class.getName());
        }
        // Always opens on the received tab, even after recreation; a restored sent tab is hidden
        // here.
        showTab(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == MineResources.Id2.receiver_gift_tv) {
            showTab(true);
        } else if (v.getId() == MineResources.Id2.send_gift_tv) {
            showTab(false);
        }
    }

    /**
     * Shows the received (true) or sent (false) list, adding its fragment the first time.
     */
    private void showTab(boolean receiver) {
        // The selected state drives which tab looks active.
        receiverTab.setSelected(receiver);
        sendTab.setSelected(!receiver);
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The other tab's fragment is null until that tab is first shown, so there is nothing to
        // hide then.
        Fragment hide = receiver ? sendFragment : receiverFragment;
        if (hide != null) {
            transaction.hide(hide);
        }
        if (receiver) {
            if (receiverFragment == null) {
                receiverFragment = new ReceiverGiftFragment();
                transaction.add(MineResources.Id2.gift_content_fl, receiverFragment, ReceiverGiftFragment.class.getName());
            } else {
                transaction.show(receiverFragment);
            }
        } else {
            if (sendFragment == null) {
                sendFragment = new SendGiftFragment();
                transaction.add(MineResources.Id2.gift_content_fl, sendFragment, SendGiftFragment.class.getName());
            } else {
                transaction.show(sendFragment);
            }
        }
        // commit runs on a later main-loop pass, but the fields are set at once, so a quick second
        // tap shows the fragment instead of adding it again.
        transaction.commit();
    }
}
