/*
 * Builds the signed-in user's own profile screen. initView binds about sixty rows, counters and
 * separators into public fields, hands this fragment to a MinePresenter, asks it to refresh, and
 * then attaches one shared click listener. onClick maps each row id to a presenter call, a
 * directly started activity or a routed URI. While resumed, the fragment listens on EventBus: a
 * user-info event with code 100 or 103 triggers another refresh, and a sticky timestamp event
 * shows a gift banner whose image address comes from a local database lookup. A picked and
 * processed avatar image ends in presenter.uploadAvatar.
 */
package braberio.renvefen.com.mine.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.framework.event.TimestampEvent;
import braberio.renvefen.com.framework.event.UserInfoEvent;
import braberio.renvefen.com.framework.manager.UserInfoManager;
import braberio.renvefen.com.framework.photo.PhotoActivity;
import braberio.renvefen.com.framework.photo.PhotoCallback;
import braberio.renvefen.com.framework.uibase.ui.BaseUiFragment;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.framework.web.WebActivity;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.imageloader.image.ImageLoader;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.imageloader.image.options.ImageOptionsBuilder;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.R;
import braberio.renvefen.com.mine.presenter.MinePresenter;
import braberio.renvefen.com.mine.ui.activity.DepositManageActivity;
import braberio.renvefen.com.mine.ui.activity.MineGiftActivity;
import braberio.renvefen.com.utils.LogUtil;
import braberio.renvefen.com.utils.StringUtil;
import braberio.renvefen.com.utils.storage.PreferenceUtil;

/**
 * 我的，当前登录用户的资料界面
 */
public class MineFragment extends BaseUiFragment implements View.OnClickListener {
    /**
     * Every view field is null until initView looks it up in the inflated layout. The fields are
     * public and the presenter receives this fragment, so code outside this class can reach them
     * and a renamed field or id must be followed there.
     */
    public LoaderImageView userIcon;
    public TextView userName;
    public TextView nicknameState;
    public View openVipLayout;
    public View bindingPhoneLayout;
    public View visitorsLayout;
    public View loveMeLayout;
    public View conditionLayout;
    public View accountLayout;
    public View suggestLayout;
    public View settingLayout;
    public View userIconLayout;
    public View findAppLayout;
    public View depositMsgLayout;
    public TextView bindingPhoneNum;
    public TextView accountState;
    public ImageView vipIcon;
    public ImageView bindingPhoneImg;
    public View iconState;
    public TextView iconStateText;
    public View albumLayout;
    public View videoSelfLayout;
    public View voiceSelfLayout;
    public TextView loveMeCount;
    public TextView visitorMeCount;
    public View privateAlbumLayout;
    public TextView privateAlbumCount;
    public TextView publicAlbumCount;
    public TextView myDateNum;
    public View myDateLayout;
    public TextView openVipText;
    public TextView newText;
    /**
     * Shows the image whose address the timestamp event handler reads from the database. Its
     * container receiverGiftTipsLayout is made visible by that handler and hidden again when the
     * gift row is clicked.
     */
    public LoaderImageView giftTipsImage;
    public View receiverGiftTipsLayout;
    public TextView myProfitNewText;
    public View myGiftLayout;
    public View myProfitLayout;
    public View chattingLayout;
    public View userSimiDataLayout;
    public View selfHorLine;
    public View giftLine;
    public View myProfitMarginTop;
    public View myGiftMarginTop;
    public View depositMarginTop;
    public View myDiamondLayout;
    public View openVipLine;
    public View chattingLine;
    public TextView chattingNewText;
    public TextView chattingGuideText;
    /**
     * Rows, groups and separators that MinePresenter hides by the session's switches, and the
     * texts it fills (the advance notice, liked and fans counts, the deposit red dot).
     */
    public View diamondLine;
    public View incomeLine;
    public View incomeGiftLine;
    public View incomeGiftChattingGroup;
    public View diamondIncomeGiftGroup;
    public View dateLayout;
    public View dateLine;
    public View depositRedDot;
    public TextView advanceText;
    public TextView likedCountText;
    public TextView fansCountText;
    /**
     * Assigned in initView before any view is bound. onResume, both event handlers and most click
     * branches call through this one instance, and onResume reuses it rather than building a new
     * one.
     */
    private MinePresenter presenter;

    @Override
    protected int getLayoutId() {
        return MineResources.LayoutIds.fragment_mine;
    }

    @Override
    protected void initView(View view) {
        // The presenter is built before the lookups below, but its first refresh waits until every
        // field has been bound.
        presenter = new MinePresenter(MineFragment.this);
        titleBar.hideBackButton();
        titleBar.setTitle(getResources().getString(MineResources.StringIds.min_title));
        titleBar.setBackgroundColor(getResources().getColor(MineResources.Color.Black_H));

        userIcon = (LoaderImageView) view.findViewById(MineResources.Id2.userIcon);
        userName = (TextView) view.findViewById(MineResources.Id2.userName);
        nicknameState = (TextView) view.findViewById(MineResources.Id2.nickname_state);
        openVipLayout = view.findViewById(MineResources.Id2.open_vip_rl);
        bindingPhoneLayout = view.findViewById(MineResources.Id2.binding_phone_rl);
        visitorsLayout = view.findViewById(MineResources.Id2.person_visitors_rl);
        loveMeLayout = view.findViewById(MineResources.Id2.person_love_me_rl);
        conditionLayout = view.findViewById(MineResources.Id2.person_condition_rl);
        accountLayout = view.findViewById(MineResources.Id2.person_account_rl);
        suggestLayout = view.findViewById(MineResources.Id2.person_suggest_rl);
        settingLayout = view.findViewById(MineResources.Id2.person_setting_rl);
        userIconLayout = view.findViewById(MineResources.Id2.userIcon_rl);
        bindingPhoneNum = (TextView) view.findViewById(MineResources.Id2.binding_phone_num);
        accountState = (TextView) view.findViewById(MineResources.Id2.account_state);
        vipIcon = (ImageView) view.findViewById(MineResources.Id2.vip_icon);
        bindingPhoneImg = (ImageView) view.findViewById(MineResources.Id2.binding_phone_img);
        iconState = view.findViewById(MineResources.Id2.icon_state);
        iconStateText = (TextView) view.findViewById(MineResources.Id2.icon_state_tv);
        findAppLayout = view.findViewById(MineResources.Id2.person_findapp_rl);

        albumLayout = view.findViewById(MineResources.Id2.person_album_rl);
        videoSelfLayout = view.findViewById(MineResources.Id2.video_self_rl);
        voiceSelfLayout = view.findViewById(MineResources.Id2.voice_self_rl);
        loveMeCount = (TextView) view.findViewById(MineResources.Id2.person_love_me_count);
        visitorMeCount = (TextView) view.findViewById(MineResources.Id2.person_visitor_me_count);
        privateAlbumLayout = view.findViewById(MineResources.Id2.private_album_rl);
        privateAlbumCount = (TextView) view.findViewById(MineResources.Id2.private_album_count);
        publicAlbumCount = (TextView) view.findViewById(MineResources.Id2.public_album_count);
        myDateNum = (TextView) view.findViewById(MineResources.Id2.mydate_num);
        myDateLayout = view.findViewById(MineResources.Id2.mydate_rl);
        openVipText = (TextView) view.findViewById(MineResources.Id2.open_vip_av);
        newText = (TextView) view.findViewById(MineResources.Id2.new_tv);
        myGiftLayout = view.findViewById(MineResources.Id2.person_myGift_rl);
        myProfitLayout = view.findViewById(MineResources.Id2.person_myProfit_rl);
        giftTipsImage = (LoaderImageView) view.findViewById(MineResources.Id2.myGift_tips_iv);
        receiverGiftTipsLayout = view.findViewById(MineResources.Id2.receiver_gift_tips_rl);
        myProfitNewText = (TextView) view.findViewById(MineResources.Id2.myProfit_new_tv);
        userSimiDataLayout = view.findViewById(MineResources.Id2.user_simiDate_ll);
        selfHorLine = view.findViewById(MineResources.Id2.self_horline_view);
        giftLine = view.findViewById(MineResources.Id2.mgift_line_view);
        myProfitMarginTop = view.findViewById(MineResources.Id2.myProfit_marginTop_view);
        myGiftMarginTop = view.findViewById(MineResources.Id2.myGift_marginTop_view);
        myDiamondLayout = view.findViewById(MineResources.Id2.person_myDiamond_rl);
        depositMsgLayout = view.findViewById(MineResources.Id2.deposit_msg_rl);
        depositMarginTop = view.findViewById(MineResources.Id2.deposit_marginTop_view);
        chattingLayout = view.findViewById(MineResources.Id2.person_chatting_rl);
        chattingNewText = (TextView) view.findViewById(MineResources.Id2.chatting_new_tv);
        openVipLine = view.findViewById(MineResources.Id2.open_vip_line);
        chattingLine = view.findViewById(MineResources.Id2.chatting_line_view);
        chattingGuideText = (TextView) view.findViewById(MineResources.Id2.mine_chatting_guide_tv);
        diamondLine = view.findViewById(R.id.mine_diamond_line);
        incomeLine = view.findViewById(R.id.mine_income_line);
        incomeGiftLine = view.findViewById(R.id.mine_income_gift_line);
        incomeGiftChattingGroup = view.findViewById(R.id.mine_income_gift_chatting_ll);
        diamondIncomeGiftGroup = view.findViewById(R.id.mine_diamond_income_gift_ll);
        dateLayout = view.findViewById(R.id.mine_date_rl);
        dateLine = view.findViewById(R.id.mine_date_line);
        depositRedDot = view.findViewById(R.id.deposit_red_dot);
        advanceText = (TextView) view.findViewById(R.id.mine_advance_tv);
        likedCountText = (TextView) view.findViewById(R.id.mine_liked_count_tv);
        fansCountText = (TextView) view.findViewById(R.id.mine_fans_count_tv);
        // Refresh runs only after all lookups, so the fields are set before the presenter's first
        // refresh. Listeners are attached last, once the views they go on exist.
        presenter.refresh();
        setListeners();
    }

    @Override
    public void onResume() {
        // Refreshes on every return to the foreground, not only at creation, so data changed while
        // the fragment was paused is read again; this happens before super.onResume.
        presenter.refresh();
        super.onResume();
        // Pairs with the unregister in onPause. EventBus throws if the same subscriber registers
        // twice, so the two calls must stay in these matching callbacks. Because TimestampEvent is
        // subscribed as sticky, one posted while the fragment was paused is delivered right at
        // this register call.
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
        presenter.registerListener();
    }

    /**
     * Sticky delivery on the main thread: the event can be posted before this fragment registers
     * and is still handled once it resumes.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(TimestampEvent timestampEvent) {
        if (timestampEvent != null) {
            long timeValue = timestampEvent.getTimestamp();
            // The lookup is keyed on the event's timestamp and returns a string array. Only the
            // second element (index 1) is used, as the address handed to the image loader.
            String[] stringArr = YSDaoMaster.getInstance().queryUserNickNameAndAvatarAndUserTypeUrl(timeValue);
            // Caching is on, and the same drawable serves as both the loading and the placeholder
            // image, so a missing image still shows that background.
            ImageLoader.getInstance().displayImage(giftTipsImage, stringArr[1], new ImageOptionsBuilder().setCacheEnabled(true).setLoadingResId(MineResources.DrawableIds.userpage_loading_bg).setPlaceholderResId(MineResources.DrawableIds.userpage_loading_bg).build());
            receiverGiftTipsLayout.setVisibility(View.VISIBLE);
            // Removing the sticky event stops the banner from being raised again on the next
            // resume; without this, every register in onResume would redeliver the same event.
            EventBus.getDefault().removeStickyEvent(timestampEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoEvent userInfoEvent) {
        // Codes 100 and 103 both lead to a refresh, while any other code or a null event is
        // ignored. Comparing from the literal means a null code simply fails the test instead of
        // throwing.
        if (userInfoEvent != null && "100".equals(userInfoEvent.getCode())) {
            presenter.refresh();
        } else if (userInfoEvent != null && "103".equals(userInfoEvent.getCode())) {
            presenter.refresh();
        }
    }

    @Override
    public void onClick(View v) {
        // Branches on the clicked view's id. Only the views wired in setListeners reach this
        // method, and each of them has a branch below.
        if (v.getId() == MineResources.Id2.userIcon_rl) {//用户头像
            // The picker reports through several callbacks. Only onImageProcessed acts; the others
            // log the path or do nothing.
            PhotoActivity.start(getActivity(), true, true, false, 0, new PhotoCallback() {
                @Override
                public void onImageSelected(String paramString) {
                    LogUtil.d("filepath", paramString);
                }

                @Override
                public void onImageProcessedWithMd5(String paramString1, String paramString2) {
                }

                @Override
                public void onImageCaptured(String paramString) {
                    LogUtil.d("filepath", paramString);
                }

                @Override
                public void onImageCropped(String paramString) {
                    LogUtil.d("filepath", paramString);
                }

                @Override
                public void onImageProcessed(String paramString) {
                    // 点击确定回调
                    if (!StringUtil.isEmpty(paramString)) {
                        // The file name is the text after the last slash. For /storage/pic/a.jpg,
                        // lastIndexOf gives 12 and the name is a.jpg; a path with no slash gives
                        // -1, so substring(0) keeps the whole string.
                        int index = paramString.lastIndexOf("/");
                        String fileName = paramString.substring(index + 1, paramString.length());
                        // The presenter gets both the bare file name and the full local path.
                        presenter.uploadAvatar(fileName, paramString);
                    }
                }
            });
        } else if (v.getId() == MineResources.Id2.person_findapp_rl) {
            // 不做处理
        } else if (v.getId() == MineResources.Id2.mydate_rl) {//我的档期
            presenter.openDate();
        } else if (v.getId() == MineResources.Id2.open_vip_rl) {//vip
            presenter.openVip();
        } else if (v.getId() == MineResources.Id2.binding_phone_rl) {//手机号码
            presenter.openBindPhone();
        } else if (v.getId() == MineResources.Id2.person_visitors_rl) {//近期访客
            presenter.openVisitors();
        } else if (v.getId() == MineResources.Id2.person_love_me_rl) {//喜欢我的
            presenter.openTouches();
        } else if (v.getId() == MineResources.Id2.person_condition_rl) {//条件匹配
            presenter.openFriendsCondition();
        } else if (v.getId() == MineResources.Id2.person_account_rl) {//账号与安全
            presenter.openAccount();
        } else if (v.getId() == MineResources.Id2.person_suggest_rl) {//问题反馈
            presenter.openSuggestion();
        } else if (v.getId() == MineResources.Id2.person_setting_rl) {//设置
            presenter.openSettings();
        } else if (v.getId() == MineResources.Id2.person_album_rl) {//公开相册
            presenter.openAlbum(1);
        } else if (v.getId() == MineResources.Id2.video_self_rl) {//拍摄视频
            presenter.openVideoRecording();
        } else if (v.getId() == MineResources.Id2.voice_self_rl) {//录制语音
            presenter.openVoiceRecording();
        } else if (v.getId() == MineResources.Id2.private_album_rl) {//私密相册
            presenter.openAlbum(2);
            // Records, per user, that the private album was opened. With user id 42 the key is
            // clickPrivateAlbum42, so each account on the device keeps its own flag.
            PreferenceUtil.putBoolean("clickPrivateAlbum"+UserInfoManager.getInstance().getUserId(),true);
        } else if (v.getId() == MineResources.Id2.person_myGift_rl) {//我的礼物
            Intent intent = new Intent(getContext(), MineGiftActivity.class);
            startActivity(intent);
            // Hides the banner raised by the timestamp event handler; it shows again only when
            // another timestamp event arrives.
            receiverGiftTipsLayout.setVisibility(View.GONE);
        } else if (v.getId() == MineResources.Id2.person_myProfit_rl) {//我的收益
            presenter.openIncome();
        } else if (v.getId() == MineResources.Id2.person_myDiamond_rl) {//我的钻石
            // The diamond page is reached through the URI router rather than a direct intent, with
            // isFrom set to 0 passed as a JSON parameter.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("isFrom", 0);
            } catch (JSONException e) {
                // JSONObject.put fails only for a null name, so with a fixed key this catch does
                // not fire in practice. The URI is built and dispatched either way.
                e.printStackTrace();
            }
            String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.MINE_DIAMOND, jsonObject);
            UriRouter.getInstance().dispatch(getContext(), uri);
        } else if (v.getId() == MineResources.Id2.deposit_msg_rl) {
            // Deposit management is started directly, with no presenter involved.
            startActivity(new Intent(getActivity(), DepositManageActivity.class));
        } else if (v.getId() == MineResources.Id2.person_chatting_rl) {//我的主聊
            presenter.openChatting();
        } else if (v.getId() == MineResources.Id2.mine_chatting_guide_tv){
            // Opens an in-app web page at the service address registered under money_cheats, with
            // a fixed title.
            WebActivity.start(getActivity(),
                    UrlManager.getInstance().getServiceUrl("money_cheats"), "赚钱秘籍", true);
        }

    }

    /**
     * 设置监听事件
     */
    private void setListeners() {
        // Each view registered here has a matching branch in onClick, so a new clickable row needs
        // both a line here and a branch there. This must run after the lookups in initView,
        // because every field is dereferenced.
        userIconLayout.setOnClickListener(this);
        openVipLayout.setOnClickListener(this);
        bindingPhoneLayout.setOnClickListener(this);
        visitorsLayout.setOnClickListener(this);
        loveMeLayout.setOnClickListener(this);
        conditionLayout.setOnClickListener(this);
        accountLayout.setOnClickListener(this);
        suggestLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        myDateLayout.setOnClickListener(this);
        albumLayout.setOnClickListener(this);
        findAppLayout.setOnClickListener(this);
        voiceSelfLayout.setOnClickListener(this);
        videoSelfLayout.setOnClickListener(this);
        privateAlbumLayout.setOnClickListener(this);
        myProfitLayout.setOnClickListener(this);
        myGiftLayout.setOnClickListener(this);
        myDiamondLayout.setOnClickListener(this);
        depositMsgLayout.setOnClickListener(this);
        chattingLayout.setOnClickListener(this);
        chattingGuideText.setOnClickListener(this);
    }

}
