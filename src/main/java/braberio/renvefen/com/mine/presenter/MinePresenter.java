/*
 * Drives a profile fragment. refresh reads session flags and the cached user record to show or
 * hide sections and to fill in the avatar, name, phone-binding and completion texts. It then
 * starts requests for the visitor and touch counts, whose results update the view and the cached
 * counts later. The open methods start other screens from the fragment's activity, passing the
 * cached counts or choosing a chatting screen from user state and preferences. An avatar change
 * goes through an upload and then a request that records the new URL in the session's user record.
 * The userInfo field is shared: getCurrentUserInfo and the requests fill it, and updateCompletion
 * and openChatting read it.
 */
package braberio.renvefen.com.mine.presenter;

import android.content.Intent;
import android.view.View;

import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;
import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.framework.chat.VipTextHelper;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.common.ConfigComponent;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.alias.StringListener;
import braberio.renvefen.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.BaseRsp;
import braberio.renvefen.com.httpclient.responseentity.UserInfoQueryRsp;
import braberio.renvefen.com.httpclient.responseentity.VisitorCountRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.imageloader.image.DisplayOptions;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.ui.MineFragment;
import braberio.renvefen.com.mine.ui.activity.AccountActivity;
import braberio.renvefen.com.mine.ui.activity.BinDingPhoneActivity;
import braberio.renvefen.com.mine.ui.activity.ChooseFriendsConditionActivity;
import braberio.renvefen.com.mine.ui.activity.MineChattingActivity;
import braberio.renvefen.com.mine.ui.activity.MineReleaseChattingActivity;
import braberio.renvefen.com.mine.ui.activity.MyIncomeActivity;
import braberio.renvefen.com.mine.ui.activity.OpenChattingActivity;
import braberio.renvefen.com.mine.ui.activity.OpenVipActivity;
import braberio.renvefen.com.mine.ui.activity.PersonAlbumActivity;
import braberio.renvefen.com.mine.ui.activity.PersonDateActivity;
import braberio.renvefen.com.mine.ui.activity.PersonFocusActivity;
import braberio.renvefen.com.mine.ui.activity.RecorderVideoActivity;
import braberio.renvefen.com.mine.ui.activity.RecordingVoiceActivity;
import braberio.renvefen.com.mine.ui.activity.SettingActivity;
import braberio.renvefen.com.mine.ui.activity.SuggetActivity;
import braberio.renvefen.com.prefs.PrefsFacade;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;

public class MinePresenter extends ConfigComponent {


    /**
     * Last counts returned by the server. They stay 0 until the matching fetch succeeds, and the
     * open methods pass whatever value is held at click time.
     */
    private int visitorCount;
    private int touchCount;
    private int pageType = 1;

    /**
     * Cached copy of the session's user record, written by getCurrentUserInfo, fetchUserInfo and
     * the avatar update; it is null until one of them sets it.
     */
    private UserInfo userInfo;
    private MineFragment view;
    private int pendingCount = 0;
    private boolean loading = false;
    boolean requesting;
    //完成资料填写的的数量
    public static int completedFields = 0;

    public MinePresenter(MineFragment view) {
        this.view = view;
    }


    public void refresh() {
        updateViews();
    }

    private void updateViews() {
        // Each hidden flag only sets GONE, and this method never sets these sections back to
        // VISIBLE. When a flag is off, the visibility from the layout or from earlier calls stays.
        if (UserSession.getInstance().isVipEntryHidden()) {
            view.openVipLayout.setVisibility(View.GONE);
        }

        if (UserSession.getInstance().isGiftHidden()) {
            view.myGiftLayout.setVisibility(View.GONE);
        }
        if (UserSession.getInstance().isIncomeHidden()) {
            view.myProfitLayout.setVisibility(View.GONE);
        }

        if (UserSession.getInstance().isDiamondHidden()) {
            view.myDiamondLayout.setVisibility(View.GONE);
            view.diamondLine.setVisibility(View.GONE);
        }

        // A group container is hidden only when every entry inside it is hidden. For example, with
        // income and gift hidden but chatting shown, the group stays and only its separator lines
        // go.
        if (UserSession.getInstance().isIncomeHidden() && UserSession.getInstance().isGiftHidden() && UserSession.getInstance().isChattingHidden()) {
            view.incomeGiftChattingGroup.setVisibility(View.GONE);
        }

        if (UserSession.getInstance().isIncomeHidden()) {
            view.incomeLine.setVisibility(View.GONE);
        }

        if (UserSession.getInstance().isIncomeHidden() && UserSession.getInstance().isGiftHidden()) {
            view.incomeGiftLine.setVisibility(View.GONE);
        }

        if (UserSession.getInstance().isDateHidden()) {
            view.dateLayout.setVisibility(View.GONE);
            view.dateLine.setVisibility(View.GONE);
        }

        if (UserSession.getInstance().isDiamondHidden() && UserSession.getInstance().isIncomeHidden() && UserSession.getInstance().isGiftHidden()) {
            view.diamondIncomeGiftGroup.setVisibility(View.GONE);
        }

        // For users whose sex value is 2, the deposit notice and its red dot appear while the
        // session reports no deposit record. The chatting entry below is shown to them unless its
        // hidden flag is set.
        if (UserSession.getInstance().getSex() == 2 && !UserSession.getInstance().hasDepositRecord()) {
            view.depositMsgLayout.setVisibility(View.VISIBLE);
            view.depositRedDot.setVisibility(View.VISIBLE);
        }

        if (UserSession.getInstance().getSex() == 2 && !UserSession.getInstance().isChattingHidden()) {
            view.chattingLayout.setVisibility(View.VISIBLE);
            view.chattingLine.setVisibility(View.VISIBLE);
        }

        // getCurrentUserInfo also assigns the userInfo field that the rest of this block reads.
        // When the session has no record, it starts a fetch and returns the previously held value,
        // so the block is skipped if that value is null.
        if (getCurrentUserInfo() != null) {
            // Photo status 1 hides the badge, 2 shows the state_tv text and any other value shows
            // state_tv_two. A null status leaves the badge as it was.
            if (userInfo.getPhotoStatus() != null) {
                if (userInfo.getPhotoStatus() == 1) {
                    view.iconState.setVisibility(View.GONE);
                    view.iconStateText.setVisibility(View.GONE);
                } else if (userInfo.getPhotoStatus() == 2) {
                    view.iconState.setVisibility(View.VISIBLE);
                    view.iconStateText.setVisibility(View.VISIBLE);
                    view.iconStateText.setText(view.getString(MineResources.StringIds.state_tv));
                } else {
                    view.iconState.setVisibility(View.VISIBLE);
                    view.iconStateText.setVisibility(View.VISIBLE);
                    view.iconStateText.setText(view.getString(MineResources.StringIds.state_tv_two));
                }
            }
            ImageManager.getInstance().display(view.userIcon, userInfo.getPhotoUrl(), new DisplayOptions.Builder().setCircle(true).setLoadingResId(MineResources.DrawableIds.userpage_loading_bg).setPlaceholderResId(MineResources.DrawableIds.userpage_loading_bg).build());

            if (userInfo.getVip() != null) {
                VipTextHelper.setVipText(view.getContext(), view.userName, userInfo.getNickName(), userInfo.getVip() == 1, userInfo.getVipLable());
            }

            // Uses the same three-way mapping as the photo status, shown in parentheses after the
            // nickname. Status 1 hides the label again right after it is made visible.
            if (userInfo.getStatus() != null) {
                view.nicknameState.setVisibility(View.VISIBLE);
                if (userInfo.getStatus() == 1) {
                    view.nicknameState.setVisibility(View.GONE);
                } else if (userInfo.getStatus() == 2) {
                    view.nicknameState.setText("(" + view.getResources().getString(MineResources.StringIds.state_tv) + ")");
                } else {
                    view.nicknameState.setText("(" + view.getResources().getString(MineResources.StringIds.state_tv_two) + ")");
                }
            }

            // The phone counts as bound only when userName and systemName are both non-blank and
            // differ. Equal names or a blank one show the red not-bound tip and the bind icon.
            if (!StringUtils.isWhitespaceOnly(userInfo.getUserName()) && !StringUtils.isWhitespaceOnly(userInfo.getSystemName()) && !userInfo.getUserName().equals(userInfo.getSystemName())) {
                view.bindingPhoneNum.setText(view.getString(MineResources.StringIds.mine_msg_bindingPhone_number) + userInfo.getUserName());
                view.bindingPhoneNum.setTextColor(view.getResources().getColor(MineResources.Color.White_A));
                view.bindingPhoneImg.setVisibility(View.GONE);
            } else {
                view.bindingPhoneNum.setText(view.getString(MineResources.StringIds.mine_msg_noBindingPhone_tips));
                view.bindingPhoneNum.setTextColor(view.getResources().getColor(MineResources.Color.Red_A));
                view.bindingPhoneImg.setVisibility(View.VISIBLE);
            }

            // The advance text is shown only when the system_pm/system_advance enum exists and has
            // a non-blank value; otherwise the view is hidden.
            SystemParamsEnumEntity advanceEntity = UserSession.getInstance().findEnumByCode("system_pm", "system_advance");
            if (advanceEntity != null && !StringUtils.isWhitespaceOnly(advanceEntity.getEnumValue())) {
                view.advanceText.setText(advanceEntity.getEnumValue());
            } else {
                view.advanceText.setVisibility(View.GONE);
            }
            // Called only inside this block because updateCompletion reads userInfo without a null
            // check, and here userInfo is known to be non-null.
            updateCompletion();
        }

        // The counts are the sizes of the session's liked and fan lists; a null list leaves the
        // previous text.
        if (UserSession.getInstance().getLikedUsers() != null) {
            view.likedCountText.setText("" + UserSession.getInstance().getLikedUsers().size());
        }
        if (UserSession.getInstance().getFans() != null) {
            view.fansCountText.setText("" + UserSession.getInstance().getFans().size());
        }


        // openChatting sets the per-user click_chatting flag, so the new marker disappears after
        // the first visit to a chatting screen.
        if (PrefsFacade.getBoolean("click_chatting" + UserSession.getInstance().getUserId(), false)) {
            view.chattingNewText.setVisibility(View.GONE);
        } else {
            view.chattingNewText.setVisibility(View.VISIBLE);
        }

        //新注册的用户不请求
        if (isNewUser()) {
            // Within five minutes of registration the visitor request is skipped and the count is
            // forced to 0.
            visitorCount = 0;
            view.visitorMeCount.setText("0");
        } else {
            fetchVisitorCount();
        }
        // The touch count is requested on every refresh, whether or not the user is new.
        fetchTouchCount();
    }


    /**
     * Passes "2" and the cached touchCount to PersonFocusActivity, while openVisitors passes "1"
     * with visitorCount. A count that has not been fetched yet is sent as 0.
     */
    public void openTouches() {
        //触动
        PersonFocusActivity.startPersonFocus(view.getActivity(), "2", touchCount);
    }


    public void openVisitors() {
        //访客
        PersonFocusActivity.startPersonFocus(view.getActivity(), "1", visitorCount);
    }

    public void openFriendsCondition() {
        //交友条件
        Intent intent = new Intent(view.getActivity(), ChooseFriendsConditionActivity.class);
        view.getActivity().startActivity(intent);
    }


    public void openAccount() {
        //我的钱包
        Intent intent = new Intent(view.getActivity(), AccountActivity.class);
        view.getActivity().startActivity(intent);
    }


    public void openSuggestion() {
        //意见反馈
        Intent intent = new Intent(view.getActivity(), SuggetActivity.class);
        view.getActivity().startActivity(intent);
    }


    public void openSettings() {
        //设置
        Intent intent = new Intent(view.getActivity(), SettingActivity.class);
        view.getActivity().startActivity(intent);
    }


    //打开我的约会
    public void openDate() {
        PersonDateActivity.startPersonDate(view.getActivity());
    }

    //绑定手机号
    public void openBindPhone() {
        Intent intent = new Intent(view.getActivity(), BinDingPhoneActivity.class);
        view.getActivity().startActivity(intent);
    }


    //开通vip
    public void openVip() {
        Intent intent = new Intent(view.getActivity(), OpenVipActivity.class);
        view.getActivity().startActivity(intent);

    }


    public void openVoiceRecording() {
        Intent intent = new Intent(view.getActivity(), RecordingVoiceActivity.class);
        view.getActivity().startActivity(intent);
    }

    public void openVideoRecording() {
        Intent intent = new Intent(view.getActivity(), RecorderVideoActivity.class);
        view.getActivity().startActivity(intent);
    }


    public void openAlbum(int type) {
        // Opens the album for the current user's own id, turned into a string; type is passed
        // through unchanged.
        PersonAlbumActivity.startPersonAlbum(view.getContext(), UserSession.getInstance().getUserId() + "", type);
    }

    public void openIncome() {
        Intent intent = new Intent(view.getActivity(), MyIncomeActivity.class);
        view.getActivity().startActivity(intent);
    }


    public void openChatting() {
        // Nothing happens while userInfo is null, for example before getCurrentUserInfo or
        // fetchUserInfo has filled it.
        if (userInfo != null) {
            Intent intent = null;
            // The screen is chosen in this order: chat open status 1 goes to the chatting screen.
            // Otherwise the per-user open_chatting preference picks the release screen, and
            // without that preference the screen for opening chatting is used.
            if (userInfo.getChatOpenStatus() == 1) {
                intent = new Intent(view.getActivity(), MineChattingActivity.class);
            } else if (PrefsFacade.getBoolean("open_chatting" + UserSession.getInstance().getUserId(), false)) {
                intent = new Intent(view.getActivity(), MineReleaseChattingActivity.class);
            } else {
                intent = new Intent(view.getActivity(), OpenChattingActivity.class);
            }
            view.getActivity().startActivity(intent);
            // Recorded after the screen starts, so the next updateViews hides the chatting new
            // marker.
            PrefsFacade.putBoolean("click_chatting" + UserSession.getInstance().getUserId(), true);
        }
    }


    public void registerListener() {
        // Cancels the requests registered under this component's tag through NetworkManager.
        NetworkManager.getInstance().cancelRequest(tag);
    }

    public UserInfo getCurrentUserInfo() {
        // When the session holds a record, it is copied into the field. Otherwise fetchUserInfo
        // runs asynchronously and the method returns the field's earlier value, possibly null. The
        // fetched record lands in the session for a later call.
        if (UserSession.getInstance().getUserInfo() != null) {
            userInfo = UserSession.getInstance().getUserInfo();
            if (userInfo == null) {
                UserSession.getInstance().loadUserInfo();
                userInfo = UserSession.getInstance().getUserInfo();
            }
        } else {
            fetchUserInfo();
        }
        return userInfo;
    }

    public void fetchUserInfo() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Sent with CacheN.EXCLUDE. On success the field is updated and the user record, video and
        // voice are stored in the session, but the view is not redrawn until refresh runs again.
        sendRequest(new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("user_preference"), 2, params, NetWorkRequetParams.CacheN.EXCLUDE), new BaseRspCallback<UserInfoQueryRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(UserInfoQueryRsp rs, int id) {
                handleUserInfo(rs, id);
            }

            public void handleUserInfo(UserInfoQueryRsp rs, int id) {
                super.onResponse(rs, id);
                // The response, its success flag and its body are all checked, so a null at any
                // level leaves the cached record unchanged.
                if (rs != null && rs.isSucc() && rs.getBody() != null) {
                    userInfo = rs.getBody().getUserInfo();
                    UserSession.getInstance().setUserInfo(userInfo);
                    UserSession.getInstance().setUserVideo(rs.getBody().userVideo);
                    UserSession.getInstance().setUserVoice(rs.getBody().userVoice);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    public void uploadAvatar(String token, final String url) {
        // Hands the token and url to NetworkManager.uploadFile. The server-side avatar update is
        // started from the onFailure callback, using the url that callback reports.
        NetworkManager.getInstance().uploadFile(token, url, 1, new StringListener() {
            @Override
            public void onFailure(String url) {
                super.onFailure(url);
                updateAvatarUrl(url);
            }

            @Override
            public void onSuccess(String url) {
                super.onSuccess(url);
            }
        });

    }

    /**
     * 更新头像
     */
    private void updateAvatarUrl(final String url) {
        HashMap<String, String> params = new HashMap<>();
        // The new avatar URL is sent under the a57 key.
        params.put("a57", url);
        sendRequest(new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("update_avatar_v2"), 2, params), new BaseRspCallback<BaseRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(BaseRsp rs, int id) {
                handleAvatarResponse(rs, id);
            }

            public void handleAvatarResponse(BaseRsp rs, int id) {
                super.onResponse(rs, id);
                // On success the view, the badge and the cached record are updated together. The
                // badge shows state_tv, which matches the photo status 2 written below, so a later
                // updateViews shows the same state.
                if (rs.isSucc()) {
                    ToastUtils.showToast(view.getContext(), view.getResources().getString(MineResources.StringIds.submit_success));
                    ImageManager.getInstance().display(view.userIcon, url, new DisplayOptions.Builder().setCircle(true).build());
                    view.iconState.setVisibility(View.VISIBLE);
                    view.iconStateText.setVisibility(View.VISIBLE);
                    view.iconStateText.setText(view.getString(MineResources.StringIds.state_tv));
                    // A missing cached record is replaced by a new UserInfo that holds only the
                    // photo fields before it is stored in the session.
                    if (userInfo == null) {
                        userInfo = new UserInfo();
                    }
                    userInfo.setPhotoUrl(url);
                    userInfo.setPhotoStatus(2);
                    userInfo.setPhotoType(2);
                    UserSession.getInstance().setUserInfo(userInfo);
                    UserSession.getInstance().resetFlags();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // A transport error shows the update-failed toast. A response that arrives but is
                // unsuccessful shows nothing.
                ToastUtils.showToast(view.getContext(), view.getString(MineResources.StringIds.mine_error_updateIcon_fail));
            }
        });
    }

    private void fetchVisitorCount() {
        HashMap<String, String> params = new HashMap<>();
        sendRequest(new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("total_number_visitors"), 2, params), new BaseRspCallback<VisitorCountRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(VisitorCountRsp rs, int id) {
                handleVisitorCount(rs, id);
            }

            public void handleVisitorCount(VisitorCountRsp rs, int id) {
                super.onResponse(rs, id);
                // The count is stored before it is displayed, so openVisitors passes the number on
                // screen. An unsuccessful response keeps the old count.
                if (rs != null && rs.isSucc()) {
                    visitorCount = rs.getBody().count;
                    view.visitorMeCount.setText("" + rs.getBody().count);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    /**
     * 获取自己触动总数
     */
    private void fetchTouchCount() {
        HashMap<String, String> params = new HashMap<>();
        sendRequest(new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("total_number_touches"), 2, params), new BaseRspCallback<VisitorCountRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(VisitorCountRsp rs, int id) {
                handleTouchCount(rs, id);
            }

            public void handleTouchCount(VisitorCountRsp rs, int id) {
                super.onResponse(rs, id);
                // Uses the same VisitorCountRsp shape as the visitor request; the stored count is
                // what openTouches passes on.
                if (rs != null && rs.isSucc()) {
                    touchCount = rs.getBody().count;
                    view.loveMeCount.setText("" + rs.getBody().count);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    /**
     * 是否时新用户刚注册
     */
    private boolean isNewUser() {
        // A missing registration time reads as -1 and means the user is not new, whatever the
        // clock says.
        long lastRegisterTime = PrefsFacade.getLong("user_regist_time_" + UserSession.getInstance().getUserId(), -1);
        // New means registered less than 300000 ms (five minutes) ago with sex value 1. For
        // example, registration at T and now at T+120000 gives 120000 < 300000, so a user with sex
        // 1 counts as new.
        long current_Time = new Date().getTime();
        //新注册后5分钟内不请求接口
        return lastRegisterTime != -1 && current_Time - lastRegisterTime < 1000 * 60 * 5 && UserSession.getInstance().getSex() == 1;
    }

    public void updateCompletion() {
        // Reset first because the count is a static field shared by every instance. Requires
        // userInfo to be non-null.
        completedFields = 0;
        // The denominator equals the number of checks below that can count: 14 profile fields plus
        // 4 date fields make 18. A simple profile drops the signature (17), hidden dates drop all
        // 4 date fields, and a love place switched off drops 1. It never falls below 13, so it is
        // never zero.
        int statisticsNum = 18;
        boolean loveLayoutIsShow = PrefsFacade.getBoolean2("love_place_switch_key", false);
        if (UserSession.getInstance().isSimpleProfile()) {
            statisticsNum = 17;
        }

        if (UserSession.getInstance().isDateHidden()) {
            statisticsNum = statisticsNum - 4;
        }
        if (!loveLayoutIsShow && !UserSession.getInstance().isDateHidden()) {
            statisticsNum = statisticsNum - 1;
        }
        //配置：个性签名，昵称，性别，微信，qq，年龄，住址，身高，体重，学历，职业，收入，有无车房
        if (!StringUtils.isWhitespaceOnly(userInfo.getNickName())) {
            completedFields++;
        }
        if (userInfo.getSex() != null) {
            completedFields++;
        }
        // The signature counts only for a full profile, which matches the 17 used for simple ones.
        if (!UserSession.getInstance().isSimpleProfile() && !StringUtils.isWhitespaceOnly(userInfo.getDescribe())) {
            completedFields++;
        }
        if (!StringUtils.isWhitespaceOnly(userInfo.getQq())) {
            completedFields++;
        }
        if (!StringUtils.isWhitespaceOnly(userInfo.getWx())) {
            completedFields++;
        }
        if (userInfo.getAge() != null) {
            completedFields++;
        }
        // A pair counts once and only when both halves are set, so a province without a city adds
        // nothing.
        if (userInfo.getProvince() != null && userInfo.getCity() != null) {
            completedFields++;
        }
        if (userInfo.getHeight() != null) {
            completedFields++;
        }
        if (userInfo.getWeight() != null) {
            completedFields++;
        }
        if (userInfo.getEducationLevel() != null) {
            completedFields++;
        }

        if (userInfo.getProfession() != null) {
            completedFields++;
        }
        if (userInfo.getWageMin() != null && userInfo.getWageMax() != null) {
            completedFields++;
        }
        if (userInfo.getHasCar() != null) {
            completedFields++;
        }
        if (userInfo.getHasRoom() != null) {
            completedFields++;
        }
        //约会目的，沉迷项目，会面场所，浪漫地点
        if (!UserSession.getInstance().isDateHidden()) {
            if (userInfo.getDatingPurpose() != null) {
                completedFields++;
            }
            if (userInfo.getIndulged() != null) {
                completedFields++;
            }
            if (userInfo.getMeetPlace() != null) {
                completedFields++;
            }
            // The love place counts only when its switch is on, which matches the 1 taken from the
            // denominator when it is off.
            if (loveLayoutIsShow && userInfo.getLovePlace() != null) {
                completedFields++;
            }
        }
        // Float division, then truncation toward zero. For example, 9 of 17 gives 52.94, shown as
        // 52%, and a complete profile reaches exactly 100.
        int progress = (int) ((float) completedFields / (float) statisticsNum * 100);
        view.myDateNum.setText(view.getString(MineResources.StringIds.mine_msg_dateNum) + progress + "%");
    }
}
