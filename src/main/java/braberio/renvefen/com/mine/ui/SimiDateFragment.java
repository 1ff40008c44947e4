/*
 * Shows the private date details of a profile. The fragment inflates its layout, creates a
 * SimiDatePresenter around itself, looks up every view into public fields and then asks the
 * presenter to bind data, so the presenter works through these fields. Taps on the look links and
 * the video area go to the presenter, and each look tap also logs an analytics event. While
 * resumed, the fragment is registered on the default EventBus, and a FlagEvent with flag 1 makes
 * the presenter bind data again.
 */
package braberio.renvefen.com.mine.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import braberio.renvefen.com.framework.event.FlagEvent;
import braberio.renvefen.com.framework.recyclerview.LoadMoreRecyclerView;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.base.BaseFragment;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.mine.R;
import braberio.renvefen.com.mine.presenter.SimiDatePresenter;

/**
 * Tab with the user's private date details; its views are bound by SimiDatePresenter when it is
 * created, as UserBasicDataFragment loads its data, and again when a FlagEvent with flag 1
 * arrives.
 */
public class SimiDateFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Public so the presenter, which gets this fragment in its constructor, can reach the views;
     * every field stays null until initView has run.
     */
    public TextView onlineTimeTv;
    public TextView purposeTv;
    public TextView indulgedTv;
    public TextView meetPlaceTv;
    public TextView lovePlaceTv;
    public TextView qqTv;
    public TextView phoneTv;
    public TextView wxTv;
    public View personVideoLayout;
    public View playVideoLayout;
    public LoaderImageView personVideoImg;
    public View simiDateLayout;
    public View privateVideoLayout;
    public View lovePlaceLayout;
    public LoadMoreRecyclerView simiAlbum;
    public View simiAlbumTopView;
    public TextView simiAlbumTopTv;
    public TextView lookTimeTv;
    public TextView lookQqTv;
    public TextView lookWxTv;

    /**
     * Created anew in initView each time the view is built; onClick and userSimiEvent both call
     * it, so they rely on initView having run first.
     */
    private SimiDatePresenter presenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout root's own layout parameters are not resolved
        // against the container.
        View v = inflater.inflate(R.layout.user_simi_date_fragment, null);
        initView(v);
        return v;
    }

    protected void initView(View root) {
        presenter = new SimiDatePresenter(this);
        onlineTimeTv = (TextView) root.findViewById(R.id.online_time_tv);
        purposeTv = (TextView) root.findViewById(R.id.purpose_tv);
        indulgedTv = (TextView) root.findViewById(R.id.indulged_tv);
        meetPlaceTv = (TextView) root.findViewById(R.id.meetPlace_tv);
        lovePlaceTv = (TextView) root.findViewById(R.id.lovePlace_tv);
        qqTv = (TextView) root.findViewById(R.id.qq_tv);
        phoneTv = (TextView) root.findViewById(R.id.phone_tv);
        wxTv = (TextView) root.findViewById(R.id.wx_tv);
        personVideoLayout = root.findViewById(R.id.person_vedio_rl);
        playVideoLayout = root.findViewById(R.id.play_video_rl);
        personVideoImg = (LoaderImageView) root.findViewById(R.id.person_video_img);
        simiDateLayout = root.findViewById(R.id.simi_date_ll);
        privateVideoLayout = root.findViewById(R.id.private_video_rl);
        simiAlbum = (LoadMoreRecyclerView) root.findViewById(R.id.simi_album);
        simiAlbumTopView = root.findViewById(R.id.simi_album_top_view);
        simiAlbumTopTv = (TextView) root.findViewById(R.id.simi_album_top_tv);
        lookTimeTv = (TextView) root.findViewById(R.id.look_time_tv);
        lookQqTv = (TextView) root.findViewById(R.id.look_QQ_tv);
        lookWxTv = (TextView) root.findViewById(R.id.look_WX_tv);
        lovePlaceLayout = root.findViewById(R.id.lovePlace_rl);
        // Without VIP role 1004 the time link gets this fragment as its click listener, so a tap
        // opens the VIP dialog. With the role it gets no listener, and taps do nothing here.
        if (!UserSession.getInstance().isVipRoleEnabled(1004)) {
            lookTimeTv.setOnClickListener(this);
        }
        // Role 1008 gates the QQ and WX links together in the same way.
        if (!UserSession.getInstance().isVipRoleEnabled(1008)) {
            lookQqTv.setOnClickListener(this);
            lookWxTv.setOnClickListener(this);
        }
        playVideoLayout.setOnClickListener(this);
        // Called last, after every view field has been assigned, because the presenter reads those
        // fields through this fragment.
        presenter.bindData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause. A FlagEvent posted while the fragment is
        // paused is not delivered, so no rebind happens then.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.play_video_rl) {
            presenter.onVideoClick();

        } else if (v.getId() == R.id.look_time_tv) {
            presenter.showVipDialog(getString(R.string.mine_msg_look_loginTime));
            // The analytics event name depends on getSex(): 1 and 2 log different names. Any other
            // value logs no event, but the VIP dialog has already been shown.
            if (UserSession.getInstance().getSex() == 1) {
                MobclickAgent.onEvent(getContext(), "boy_viewLogintime");
            } else if (UserSession.getInstance().getSex() == 2) {
                MobclickAgent.onEvent(getContext(), "girl_viewLogintime");
            }

        } else if (v.getId() == R.id.look_QQ_tv) {
            // The QQ and WX links show the same phone message; only their analytics names differ.
            presenter.showVipDialog(getString(R.string.mine_msg_look_phone));
            if (UserSession.getInstance().getSex() == 1) {
                MobclickAgent.onEvent(getContext(), "boy_viewQQ");
            } else if (UserSession.getInstance().getSex() == 2) {
                MobclickAgent.onEvent(getContext(), "girl_viewQQ");
            }

        } else if (v.getId() == R.id.look_WX_tv) {
            presenter.showVipDialog(getString(R.string.mine_msg_look_phone));
            if (UserSession.getInstance().getSex() == 1) {
                MobclickAgent.onEvent(getContext(), "boy_viewWX");
            } else if (UserSession.getInstance().getSex() == 2) {
                MobclickAgent.onEvent(getContext(), "girl_viewWX");
            }
        }
    }

    /**
     * Delivered on the main thread, so bindData touches the views on that thread even when the
     * event is posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userSimiEvent(FlagEvent event) {
        if (event == null) {
            return;
        }
        // Any other flag value is ignored.
        if (event.flag == 1) {
            presenter.bindData();
        }
    }


}
