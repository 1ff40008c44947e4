package braberio.renvefen.com.mine.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import braberio.renvefen.com.framework.event.BaseEvent;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.framework.view.SwitchButton;
import braberio.renvefen.com.httpclient.entity.DepositMsgEnity;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.presenter.DepositMsgPresenter;
import braberio.renvefen.com.mine.presenter.DepositVoicePresenter;
import braberio.renvefen.com.mine.ui.adapter.DepositMsgAdapter;
import braberio.renvefen.com.util.ToastUtils;

/**
 * 托管消息管理: the hosted (auto-reply) messages of a woman's account. Lists them through
 * DepositMsgPresenter, turns hosting on and off with the switch, and switches the list between
 * normal, edit and delete modes; "add" picks a kind (text, voice, image) and opens
 * DepositEditActivity. The list is queried again whenever an edit screen posts a BaseEvent.
 */
public class DepositManageActivity extends RenveFenActivity implements View.OnClickListener,
        DepositMsgPresenter.DepositMsgListener {

    private DepositMsgPresenter presenter;
    private DepositVoicePresenter voicePresenter;
    private DepositMsgAdapter adapter;
    private SwitchButton trustSwitch;
    private View menuLayout;
    private View closeEditView;
    private Dialog typeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MineResources.LayoutIds.activity_deposit_manage);
        titleBar.setTitle(getString(MineResources.StringIds.mine_title_deposit_msg_info));
        presenter = new DepositMsgPresenter(this, this);
        voicePresenter = new DepositVoicePresenter(this);

        trustSwitch = (SwitchButton) findViewById(MineResources.Id2.deposit_msg_sb);
        // The stored state is set before the listener is attached, so this first setChecked cannot
        // call setTrustMsgEnabled.
        trustSwitch.setChecked(presenter.isTrustMsgEnabled());
        trustSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                presenter.setTrustMsgEnabled(isChecked);
            }
        });
        menuLayout = findViewById(MineResources.Id2.deposit_menu_ll);
        closeEditView = findViewById(MineResources.Id2.deposit_edit_close_tv);
        closeEditView.setOnClickListener(this);
        findViewById(MineResources.Id2.deposit_msg_edit_tv).setOnClickListener(this);
        findViewById(MineResources.Id2.deposit_msg_delete).setOnClickListener(this);
        findViewById(MineResources.Id2.add_msg_ll).setOnClickListener(this);

        RecyclerView recyclerView = (RecyclerView) findViewById(MineResources.Id2.deposit_msg_recyc);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DepositMsgAdapter(this);
        adapter.setVoiceManager(voicePresenter);
        recyclerView.setAdapter(adapter);

        // Registered only after the adapter exists, because an event handler calls queryMsgs and
        // its results go to the adapter.
        EventBus.getDefault().register(this);
        presenter.queryMsgs();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the adapter is released, so no reload event can reach a released
        // adapter.
        EventBus.getDefault().unregister(this);
        adapter.release();
        super.onDestroy();
    }

    /**
     * An edit screen posts a plain BaseEvent after a successful submit or delete; the list is
     * reloaded so it shows the server's state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDepositChanged(BaseEvent event) {
        presenter.queryMsgs();
    }

    @Override
    public void onClick(View v) {
        // The four pop-up buttons share this handler. Their views exist only inside the dialog
        // made by showTypeDialog, so typeDialog is set whenever their ids arrive here.
        int id = v.getId();
        if (id == MineResources.Id2.deposit_msg_edit_tv) {
            setEditState(DepositMsgAdapter.State.Edit);
        } else if (id == MineResources.Id2.deposit_msg_delete) {
            setEditState(DepositMsgAdapter.State.Delete);
        } else if (id == MineResources.Id2.deposit_edit_close_tv) {
            setEditState(DepositMsgAdapter.State.Normal);
        } else if (id == MineResources.Id2.add_msg_ll) {
            showTypeDialog();
        } else if (id == MineResources.Id2.text_btn) {
            typeDialog.dismiss();
            // The first number is the kind: 0 text, 1 image, 2 voice. The second is the deposit
            // id, 0 for a new message, while editImageDeposit passes an existing one.
            DepositEditActivity.start(this, 0, 0);
        } else if (id == MineResources.Id2.img_btn) {
            typeDialog.dismiss();
            DepositEditActivity.start(this, 1, 0);
        } else if (id == MineResources.Id2.voice_btn) {
            typeDialog.dismiss();
            DepositEditActivity.start(this, 2, 0);
        } else if (id == MineResources.Id2.cancel_btn) {
            typeDialog.dismiss();
        }
    }

    /**
     * Normal shows the edit/delete menu; edit and delete hide it and show the close text.
     */
    private void setEditState(DepositMsgAdapter.State state) {
        adapter.setState(state);
        boolean normal = state == DepositMsgAdapter.State.Normal;
        menuLayout.setVisibility(normal ? View.VISIBLE : View.GONE);
        closeEditView.setVisibility(normal ? View.GONE : View.VISIBLE);
    }

    /**
     * The bottom pop-up that picks the kind of a new message (layout_deposit_type_pop).
     */
    private void showTypeDialog() {
        View view = LayoutInflater.from(this).inflate(MineResources.LayoutIds.layout_deposit_type_pop, null);
        view.findViewById(MineResources.Id2.text_btn).setOnClickListener(this);
        view.findViewById(MineResources.Id2.voice_btn).setOnClickListener(this);
        view.findViewById(MineResources.Id2.img_btn).setOnClickListener(this);
        view.findViewById(MineResources.Id2.cancel_btn).setOnClickListener(this);
        // A new Dialog is built on every "add" tap, and typeDialog always points to the latest
        // one.
        typeDialog = new Dialog(this);
        typeDialog.setContentView(view);
        typeDialog.show();
    }

    /**
     * Called by DepositMsgAdapter when an image message is chosen for editing: the image screen
     * replaces the entry with the given id.
     */
    public void editImageDeposit(long depositId) {
        DepositEditActivity.start(this, 1, depositId);
    }

    /**
     * Called by DepositMsgAdapter once the user confirmed deleting a message.
     */
    public void deleteDeposit(long depositId) {
        presenter.deleteMsg(depositId);
    }

    @Override
    public void onMsgDeleted(long channel) {
        // Deleting triggers a fresh query rather than removing the row locally, so the list
        // matches the server.
        presenter.queryMsgs();
    }

    @Override
    public void onMsgsLoaded(List<DepositMsgEnity> list) {
        adapter.setData(list);
    }

    @Override
    public void onMsgError(String error) {
        ToastUtils.showToast(this, error);
    }
}
