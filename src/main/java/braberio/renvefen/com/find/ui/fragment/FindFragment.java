/*
 * Discovery tab that sets the title bar's VIP icon and shows or hides the entry rows using session
 * VIP flags and a server-side system switch. Taps are routed to the search-condition, app-list,
 * online-user or nearby screens. The online-user row is gated by a VIP role checked at tap time;
 * users without it get a prompt whose confirm button opens the VIP page. Taps on the app row log
 * an analytics event every time and a second event at most once per calendar day, using a date
 * kept in prefs.
 */
package braberio.renvefen.com.find.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import braberio.renvefen.com.util.DateUtils;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.find.R;
import braberio.renvefen.com.find.prefs.PvDatePrefs;
import braberio.renvefen.com.find.ui.activity.NearByActivity;
import braberio.renvefen.com.framework.event.PositionEvent;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.framework.uibase.ui.BaseFragment;
import braberio.renvefen.com.framework.view.loading.PromptDialog;
import braberio.renvefen.com.httpclient.entity.SystemParamsEnumEntity;

public class FindFragment extends BaseFragment implements View.OnClickListener {

    private View searchRl;
    private View appRl;
    private View lookOnlineRl;
    private View nearbyRl;
    private boolean appSwitchOn = false;
    private PromptDialog onlineDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initView(View view) {
        titleBar.setTitle(getString(R.string.tab_find));
        // The right icon is hidden when either session check passes; the click listener below is
        // attached in both cases.
        if (UserSession.getInstance().hasVipNum1017() || UserSession.getInstance().isVip()) {
            titleBar.hideRightIcon();
        } else {
            titleBar.setRightIcon(R.mipmap.w_y_vip);
        }
        titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath
                        .OPEN_VIP, null);
                UriRouter.getInstance().dispatch(getActivity(),uri);
            }
        });
        searchRl = view.findViewById(R.id.find_search_rl);
        appRl = view.findViewById(R.id.find_app_rl);
        lookOnlineRl = view.findViewById(R.id.find_look_online_rl);
        nearbyRl = view.findViewById(R.id.find_nearby_rl);
        // appSwitchOn changes only when the enum value is present and not blank: "1" turns it on
        // and any other value turns it off. A missing or blank enum keeps the default false, which
        // hides the app row.
        SystemParamsEnumEntity enumEntity = UserSession.getInstance().findEnumByCode("system_pm",
                "find_app_switch");
        if(enumEntity != null && !StringUtils.isWhitespaceOnly(enumEntity.getEnumValue())){
            if(enumEntity.getEnumValue().equals("1")){
                appSwitchOn = true;
            }else {
                appSwitchOn = false;
            }
        }
        // The app row is shown only when hasVipNum1014 is false and the switch is on.
        if(UserSession.getInstance().hasVipNum1014() || !appSwitchOn){
            appRl.setVisibility(View.GONE);
        }else {
            appRl.setVisibility(View.VISIBLE);
        }
        if(UserSession.getInstance().isOnlineHidden()){
            lookOnlineRl.setVisibility(View.GONE);
        }else {
            lookOnlineRl.setVisibility(View.VISIBLE);
        }
        appRl.setOnClickListener(this);
        searchRl.setOnClickListener(this);
        lookOnlineRl.setOnClickListener(this);
        nearbyRl.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.find_search_rl) {
            String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath
                    .SEARCH_CONDITION, null);
            UriRouter.getInstance().dispatch(getActivity(), uri);
        } else if (v.getId() == R.id.find_app_rl) {
            String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath
                    .FINDAPP, null);
            UriRouter.getInstance().dispatch(getActivity(), uri);
            // PV on every tap, UV once per day. Example: the stored date is yesterday, so UV fires
            // and the date becomes now; a second tap today finds the same day and logs only PV. No
            // stored date counts as the first visit of the day.
            MobclickAgent.onEvent(getContext(), "foundAPP_PV");
            if(!StringUtils.isWhitespaceOnly(PvDatePrefs.getStaticPvDate())){
                if(!DateUtils.isSameDay(DateUtils.parseDateTime(PvDatePrefs.getStaticPvDate()), new Date())){
                    MobclickAgent.onEvent(getContext(), "foundAPP_UV");
                    PvDatePrefs.setStaticPvDate(DateUtils.currentDateTime());
                }
            } else {
                MobclickAgent.onEvent(getContext(), "foundAPP_UV");
                PvDatePrefs.setStaticPvDate(DateUtils.currentDateTime());
            }
        } else if (v.getId() == R.id.find_look_online_rl) {
            // The role is checked on each tap, so a change in VIP roles applies without rebuilding
            // the view.
            if(isOnlineVip()){
                String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath
                        .ONLINE_USER_PAGE, null);
                UriRouter.getInstance().dispatch(getActivity(), uri);
            }else{
                showOnlineDialog();
            }
        }else if(v.getId() == R.id.find_nearby_rl){
            startActivity(new Intent(getActivity(), NearByActivity.class));
        }
    }

    /**
     * One dialog is created lazily and reused on later taps; cancel does nothing and confirm
     * routes to the VIP page. The content and button texts are set after the show call.
     */
    private void showOnlineDialog() {
        if (onlineDialog == null) {
            onlineDialog = new PromptDialog(getContext());
        }
        onlineDialog.showWithCloseButton(getString(R.string.mine_msg_online_dlg_tips), new PromptDialog
                .PromptListener() {
            @Override
            public void onConfirm() {
                String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.OPEN_VIP, null);
                UriRouter.getInstance().dispatch(getContext(), uri);
            }

            @Override
            public void onCancel() {

            }
        }, false, false, true);
        onlineDialog.setContentText("");
        onlineDialog.setButtonTexts("", getString(R.string.user_page_dialog_openVip));
    }

    @Override
    public void onResume() {
        // Registered in onResume and unregistered in onPause, so events arrive only while the tab
        // is resumed; a sticky event posted meanwhile is delivered at the next registration.
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The sticky event is removed after handling so it is not delivered again on the next resume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(PositionEvent event) {
        if (event != null) {
            if (event.position == 1) {
                isOnlineVip();
            }
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * 是否有在线用户查看权限
     */
    private boolean isOnlineVip() {
        return UserSession.getInstance().isVipRoleEnabled(1020);
    }
}
