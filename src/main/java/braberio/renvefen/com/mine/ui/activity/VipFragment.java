/*
 * Drives the VIP screen: the fragment keeps public references to its rows and labels, and
 * VipPagePresenter fills them and carries out their actions. initView creates the presenter,
 * resolves every view, calls presenter.bindView and only then attaches click handlers. onResume
 * asks the presenter to bind privileges each time the screen comes back. Taps on four views are
 * routed to presenter actions by view id.
 */
package braberio.renvefen.com.mine.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import braberio.renvefen.com.framework.chat.ClickThrottle;
import braberio.renvefen.com.framework.uibase.ui.BaseFragment;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.mine.MineResources.Id2;
import braberio.renvefen.com.mine.MineResources.LayoutIds;
import braberio.renvefen.com.mine.presenter.VipPagePresenter;
import braberio.renvefen.com.mine.viewpager.CycleViewPager;

public class VipFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Inflated in initView with no parent, so that call does not attach it to this fragment's
     * layout.
     */
    public View bannerView;
    public CycleViewPager bannerPager;
    public LinearLayout bannerIndicator;
    public View vipPackageRow;
    public View vipMessageRow;
    public View vipInfoRow;
    public View openMessageRow;
    public View openMessageLine;
    public View openVipRow;
    public View exchangeFeeRow;
    public TextView activityText;
    public TextView vipPackageName;
    public TextView vipPackageEndTime;
    public TextView vipMessageName;
    public TextView vipMessageEndTime;
    public LoaderImageView vipPackageIcon;
    public TextView openMessageName;
    public TextView openMessageMember;
    public TextView openVipName;
    public TextView openVipMember;
    private VipPagePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Depends on initView having run first, because initView is the only place the presenter
        // is assigned.
        presenter.bindVipPrivileges();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView(View v) {
        presenter = new VipPagePresenter(this);
        titleBar.setCustomTitleBar(-1);
        bannerView = LayoutInflater.from(getActivity()).inflate(LayoutIds.pay_banner, null);
        // The banner pager is looked up in the activity's fragment manager, not in this fragment's
        // own manager. It is null when that layout has no Id2.vip_bg.
        bannerPager = (CycleViewPager) getActivity().getSupportFragmentManager().findFragmentById(
                Id2.vip_bg);
        bannerIndicator = (LinearLayout) v.findViewById(Id2.banner_pag);
        vipPackageRow = v.findViewById(Id2.vip_package_rl);
        vipMessageRow = v.findViewById(Id2.vip_sendMessage_rl);
        openMessageRow = v.findViewById(Id2.open_sedMessage_rl);
        openVipRow = v.findViewById(Id2.open_vip_rl);
        exchangeFeeRow = v.findViewById(Id2.exchange_fee_rl);
        vipPackageName = (TextView) v.findViewById(Id2.vip_package_name_tv);
        vipPackageEndTime = (TextView) v.findViewById(Id2.vip_package_endTime_tv);
        vipMessageName = (TextView) v.findViewById(Id2.vip_sendMessage_name_tv);
        vipMessageEndTime = (TextView) v.findViewById(Id2.vip_sendMessage_endTime_tv);
        activityText = (TextView) v.findViewById(Id2.huodong_tv);
        vipPackageIcon = (LoaderImageView) v.findViewById(Id2.vip_package_iv);
        openMessageMember = (TextView) v.findViewById(Id2.open_sedMsg_mem);
        openMessageName = (TextView) v.findViewById(Id2.open_sedMsg_name);
        openVipName = (TextView) v.findViewById(Id2.open_vip_name);
        openVipMember = (TextView) v.findViewById(Id2.open_vip_mem);
        vipInfoRow = v.findViewById(Id2.user_vipInfo_rl);
        openMessageLine = v.findViewById(Id2.open_sedMsg_line_view);
        // Runs after all the view fields above are assigned, so every field is populated by the
        // time the presenter binds data.
        presenter.bindView();
        bindClickListeners();
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_openvip;
    }

    /**
     * Only these four views get listeners here; this method gives no listener to the package,
     * message and info rows.
     */
    private void bindClickListeners() {
        openMessageRow.setOnClickListener(this);
        openVipRow.setOnClickListener(this);
        exchangeFeeRow.setOnClickListener(this);
        activityText.setOnClickListener(this);
    }

    /**
     * Dispatches on view id, so each branch matches one of the views registered in
     * bindClickListeners; any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == Id2.open_sedMessage_rl) {
            presenter.openSendMsg();
        } else if (v.getId() == Id2.open_vip_rl) {
            presenter.openVipPackage();
        } else if (v.getId() == Id2.exchange_fee_rl) {
            // The exchange action is the only one gated by ClickThrottle, so a repeat tap the
            // throttle rejects is dropped instead of starting a second check.
            if (ClickThrottle.isClickAllowed()) {
                presenter.checkExchange();
            }
        } else if (v.getId() == Id2.huodong_tv) {
            presenter.checkActivity();
        }
    }
}
