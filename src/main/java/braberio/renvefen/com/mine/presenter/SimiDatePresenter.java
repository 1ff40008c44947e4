/*
 * Fills the private-dating part of a profile fragment from a UserInforQueryEntity passed as JSON
 * in the fragment arguments. It covers dating preferences, contact fields, a private video and a
 * private photo album. bindData is the entry point: it parses the arguments, keeps the profile
 * owner's id and VIP label, then hands the user info, the video and the photo list to their bind
 * methods. Access is checked through UserSession VIP roles and YSDaoMaster.canSeeUserType. Locked
 * content opens a PromptDialog whose confirm either launches OpenVipActivity or records the view
 * in YSDaoMaster and reveals the content. pagerUserId must hold a numeric string before the video
 * is bound or clicked, because it goes through Long.parseLong.
 */
package braberio.renvefen.com.mine.presenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import braberio.renvefen.com.daobase.db.PhotoList;
import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.daobase.db.UserVideoEntity;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.framework.event.FlagEvent;
import braberio.renvefen.com.framework.media.VideoPlayerDialog;
import braberio.renvefen.com.framework.recyclerview.RecyclerDivider;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.framework.view.loading.PromptDialog;
import braberio.renvefen.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.renvefen.com.httpclient.entity.UserInforQueryEntity;
import braberio.renvefen.com.imageloader.image.DisplayOptions;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.photoview.activity.ImagePagerActivity;
import braberio.renvefen.com.mine.ui.SimiDateFragment;
import braberio.renvefen.com.mine.ui.activity.OpenVipActivity;
import braberio.renvefen.com.mine.ui.adapter.PhotoAdapter;
import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.prefs.PrefsFacade;

/**
 * Activity: UI层，展示用户信息；
 * <p/>
 * <p/>
 * Presenter ： 业务层，连接UI与model，根据业务需求来决定activity的展现层内容；
 * <p/>
 * <p/>
 * Model: 数据层。根据业务需求来具体提供数据支持；
 */
public class SimiDatePresenter extends NetworkComponent {
    /**
     * The fragment whose public view fields every bind step writes to directly, so they must
     * already be assigned before bindData runs.
     */
    private SimiDateFragment fragment;
    /**
     * Parsed with fastjson from the "user_basic_date" argument; bindData does nothing further
     * while it is null.
     */
    private UserInforQueryEntity queryEntity;
    private UserInfo userInfo;
    private UserVideoEntity userVideo;//用户视频数据
    private VideoPlayerDialog mediaPlayer;//视频弹窗
    private LinearLayoutManager photoLayoutManager;
    /**
     * Private album list, also read later by showPhotoPager and by ImageClickListener when a photo
     * is tapped.
     */
    private ArrayList<PhotoList> photoList;
    /**
     * Id of the user whose page is shown; used as the key for every YSDaoMaster see-level read and
     * write.
     */
    private String pagerUserId;
    /**
     * Created on first use and reused for every prompt, so each showDialog call replaces the
     * listener and texts of the same dialog.
     */
    private PromptDialog loadingDialog;
    /**
     * Last result of canSeeUserType: -1, 0 or a positive count, each with its own branch in
     * onVideoClick.
     */
    private int seeLevel;//查看权限级别
    /**
     * The video that playVideo plays; set in bindVideo even when its URL is blank, in which case
     * playVideo does nothing.
     */
    private UserVideoEntity currentVideo;
    /**
     * Default label, replaced by the "userPagerVipLable" argument when arguments exist;
     * Bundle.getString yields null if that key is absent, and the value is then used in the video
     * dialog text.
     */
    private String vipLabel = "普通用户";// vip等级信息

    /**
     * Only stores the fragment; nothing is bound until bindData is called.
     */
    public SimiDatePresenter(SimiDateFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reads the arguments once and drives every bind method in order: user info, video, then
     * album.
     */
    public void bindData() {
        Bundle bundle = fragment.getArguments();
        if (null != bundle) {
            queryEntity = JSON.parseObject(bundle.getString("user_basic_date"), UserInforQueryEntity.class);
            pagerUserId = bundle.getString("userPagerId");
            vipLabel = bundle.getString("userPagerVipLable");
        }
        //初始化完成后加载数据
        if (queryEntity != null) {
            userInfo = queryEntity.getUserInfo();
            if (userInfo != null) {
                bindUserInfo(userInfo);
            }
            //个人视频模块
            userVideo = queryEntity.userVideo;
            // The private video layout is only made visible for a non-blank URL, but bindVideo
            // still runs and itself hides personVideoLayout when the URL is blank.
            if (userVideo != null) {
                if (!StringUtils.isWhitespaceOnly(userVideo.getUrl())) {
                    fragment.privateVideoLayout.setVisibility(View.VISIBLE);
                }
                bindVideo(userVideo);
            } else {
                fragment.personVideoLayout.setVisibility(View.GONE);
            }
            //私密相册
            photoList = queryEntity.Photolistsm;
            // An empty or missing album shows the "no private pictures" hint instead, and
            // simiAlbum gets no adapter or click handling.
            if (photoList != null && photoList.size() > 0) {
                bindPhotoList(photoList);
            } else {
                fragment.simiAlbumTopTv.setVisibility(View.VISIBLE);
                fragment.simiAlbumTopTv.setText(fragment.getResources().getText(MineResources.StringIds.be_view_user_no_simipic));
            }
        }
    }

    /**
     * Four enum fields follow one pattern: a non-null code is turned into a string and looked up
     * with findEnumByValue under its category key. A non-blank enum name is shown; otherwise the
     * "secret" text is shown. For example, if getDatingPurpose() returns 2, the lookup is
     * findEnumByValue("dating_purpose", "2").
     */
    public void bindUserInfo(UserInfo userInfo) {

        // The love-place row stays visible only when the "love_place_switch_key" preference is
        // true; with the default false it is hidden, though lovePlaceTv is still filled below.
        if (!PrefsFacade.getBoolean2("love_place_switch_key", false)) {
            fragment.lovePlaceLayout.setVisibility(View.GONE);
        }
        // The dating layout is shown when vipNum1015() is false and hidden when it is true.
        if (!UserSession.getInstance().vipNum1015()) {
            fragment.simiDateLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.simiDateLayout.setVisibility(View.GONE);
        }
        if (userInfo.getDatingPurpose() != null) {
            SystemParamsEnumEntity systemParamsEnumEntity = UserSession.getInstance().findEnumByValue("dating_purpose", userInfo.getDatingPurpose() + "");
            if (systemParamsEnumEntity != null && !StringUtils.isWhitespaceOnly(systemParamsEnumEntity.getEnumName())) {
                fragment.purposeTv.setText(systemParamsEnumEntity.getEnumName());
            } else {
                fragment.purposeTv.setText(fragment.getResources().getString(MineResources.StringIds.secret));
            }
        } else {
            fragment.purposeTv.setText(fragment.getResources().getString(MineResources.StringIds.secret));
        }

        if (userInfo.getIndulged() != null) {
            SystemParamsEnumEntity systemParamsEnumEntity = UserSession.getInstance().findEnumByValue("indulged", userInfo.getIndulged() + "");
            if (systemParamsEnumEntity != null && !StringUtils.isWhitespaceOnly(systemParamsEnumEntity.getEnumName())) {
                fragment.indulgedTv.setText(systemParamsEnumEntity.getEnumName());
            } else {
                fragment.indulgedTv.setText(fragment.getResources().getString(MineResources.StringIds.secret));
            }
        } else {
            fragment.indulgedTv.setText(fragment.getResources().getString(MineResources.StringIds.secret));
        }

        if (userInfo.getMeetPlace() != null) {
            SystemParamsEnumEntity systemParamsEnumEntity = UserSession.getInstance().findEnumByValue("meet_place", userInfo.getMeetPlace() + "");
            if (systemParamsEnumEntity != null && !StringUtils.isWhitespaceOnly(systemParamsEnumEntity.getEnumName())) {
                fragment.meetPlaceTv.setText(systemParamsEnumEntity.getEnumName());
            } else {
                fragment.meetPlaceTv.setText(fragment.getResources().getString(MineResources.StringIds.secret));
            }
        } else {
            fragment.meetPlaceTv.setText(fragment.getResources().getString(MineResources.StringIds.secret));
        }

        if (userInfo.getLovePlace() != null) {
            SystemParamsEnumEntity systemParamsEnumEntity = UserSession.getInstance().findEnumByValue("love_place", userInfo.getLovePlace() + "");
            if (systemParamsEnumEntity != null && !StringUtils.isWhitespaceOnly(systemParamsEnumEntity.getEnumName())) {
                fragment.lovePlaceTv.setText(systemParamsEnumEntity.getEnumName());
            } else {
                fragment.lovePlaceTv.setText(fragment.getResources().getString(MineResources.StringIds.secret));
            }
        } else {
            fragment.lovePlaceTv.setText(fragment.getResources().getString(MineResources.StringIds.secret));
        }

        // With role 1007, the "look" prompt is hidden and the login time or "secret" is shown;
        // without it the prompt stays visible and onlineTimeTv is left as it was.
        if (UserSession.getInstance().isVipRoleEnabled(1007)) {
            fragment.lookTimeTv.setVisibility(View.GONE);
            if (!StringUtils.isWhitespaceOnly(userInfo.getLoginTime())) {
                fragment.onlineTimeTv.setText(userInfo.getLoginTime());
            } else {
                fragment.onlineTimeTv.setText(fragment.getResources().getString(MineResources.StringIds.secret));
            }
        } else {
            fragment.lookTimeTv.setVisibility(View.VISIBLE);
        }

        // Role 1008 gates the QQ, WeChat and phone fields together; without it only the two look
        // prompts are shown and none of the three texts is set.
        if (UserSession.getInstance().isVipRoleEnabled(1008)) {
            fragment.lookQqTv.setVisibility(View.GONE);
            fragment.lookWxTv.setVisibility(View.GONE);

            if (!StringUtils.isWhitespaceOnly(userInfo.getQq())) {
                // The null check comes first because comparing a null Integer with 1 would unbox
                // it and throw NullPointerException; only status 1 reveals the number.
                if (userInfo.getQqStatus() != null && userInfo.getQqStatus() == 1) {
                    fragment.qqTv.setText(userInfo.getQq());
                } else {
                    fragment.qqTv.setText(fragment.getResources().getString(MineResources.StringIds.secret));
                }
            } else {
                fragment.qqTv.setText(fragment.getResources().getString(MineResources.StringIds.secret));
            }

            if (!StringUtils.isWhitespaceOnly(userInfo.getWx())) {
                // WeChat status is a String, so it is compared to "1" instead of the integer check
                // used for QQ.
                if (!StringUtils.isWhitespaceOnly(userInfo.getWxStatus()) && userInfo.getWxStatus().equals("1")) {
                    fragment.wxTv.setText(userInfo.getWx());
                } else {
                    fragment.wxTv.setText(fragment.getResources().getString(MineResources.StringIds.secret));
                }
            } else {
                fragment.wxTv.setText(fragment.getResources().getString(MineResources.StringIds.secret));
            }

            // The phone number is only null-checked, so a non-null value is shown as it is,
            // without the blank test the other fields use.
            if (userInfo.getPhoneMobile() != null) {
                fragment.phoneTv.setText(userInfo.getPhoneMobile());
            } else {
                fragment.phoneTv.setText(fragment.getResources().getString(MineResources.StringIds.secret));
            }
        } else {
            fragment.lookQqTv.setVisibility(View.VISIBLE);
            fragment.lookWxTv.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds a horizontal list over the album. With role 1018 the adapter is masked and taps open
     * the pager at once. Otherwise the hint text becomes a button that opens a VIP prompt; because
     * openVip is true there, confirming launches OpenVipActivity.
     */
    public void bindPhotoList(final ArrayList<PhotoList> photoList) {
        photoLayoutManager = new LinearLayoutManager(fragment.getContext());
        photoLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fragment.simiAlbum.setLayoutManager(photoLayoutManager);
        fragment.simiAlbum.setHasFixedSize(true);

        final PhotoAdapter photoAdapter = new PhotoAdapter(fragment.getContext(), photoList, false, 2);
        fragment.simiAlbum.setAdapter(photoAdapter);
        //相册权限判断
        if (UserSession.getInstance().isVipRoleEnabled(1018)) {
            photoAdapter.setMasked(true);
            showPhotoPager();
        } else {
            fragment.simiAlbumTopTv.setVisibility(View.VISIBLE);
            fragment.simiAlbumTopTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String message = fragment.getString(MineResources.StringIds.user_page_dialog_seePrivateAlbum);
                    String title = fragment.getString(MineResources.StringIds.user_page_dialog_title);
                    // The adapter's masked flag is set to false before the prompt appears,
                    // whatever the user then chooses.
                    photoAdapter.setMasked(false);
                    showDialog(message, title, true, 1, fragment.getString(MineResources.StringIds.user_page_dialog_openVip));
                }
            });
        }
    }

    /**
     * Stores the video for playVideo, then picks the cover style. Only see-level 0 shows a sharp
     * cover; -1 or any positive level shows it blurred with radius 60. Both use 10 dp rounded
     * corners and the launcher icon as placeholder. The type argument 3 matches the video type
     * listed on showDialog.
     */
    private void bindVideo(UserVideoEntity video) {
        currentVideo = video;
        if (!StringUtils.isWhitespaceOnly(video.getUrl())) {
            seeLevel = YSDaoMaster.getInstance().canSeeUserType(Long.parseLong(pagerUserId), 3, UserSession.getInstance().getVipNum1015());
            if (seeLevel == 0) {
                ImageManager.getInstance().display(fragment.personVideoImg, video.getCoverImg(), new DisplayOptions.Builder().
                        setCornerRadius(DeviceInfo.dpToPx(fragment.getContext(), 10.0F)).
                        setPlaceholderResId(MineResources.DrawableIds.ic_launcher).build());
            } else {
                ImageManager.getInstance().display(fragment.personVideoImg, video.getCoverImg(), new DisplayOptions.Builder().setBlur(true).setBlurRadius(60.0F).
                        setCornerRadius(DeviceInfo.dpToPx(fragment.getContext(), 10.0F)).
                        setPlaceholderResId(MineResources.DrawableIds.ic_launcher).build());
            }

            // The play overlay appears only when there is a URL; a blank URL hides the whole video
            // block instead.
            fragment.playVideoLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.personVideoLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Re-reads the see level on every click instead of reusing the value from bindVideo. At -1 the
     * prompt offers to open VIP and shows vipLabel with "0". At 1 or more it shows vipLabel with
     * that count, for example "2", and confirming plays the video. At 0 the video plays directly.
     * Values below -1 match no branch and nothing happens.
     */
    public void onVideoClick() {
        seeLevel = YSDaoMaster.getInstance().canSeeUserType(Long.parseLong(pagerUserId), 3, UserSession.getInstance().getVipNum1015());

        if (seeLevel == -1) {
            String message = StringUtils.getFormattedString(fragment.getContext(), new String[]{vipLabel, "0"}, MineResources.StringIds.user_page_dialog_tv);
            String title = StringUtils.getFormattedString(fragment.getContext(), new String[]{fragment.getString(MineResources.StringIds.user_page_dialog_seeVideo)}, MineResources.StringIds.user_page_dialog_show_tv);

            showDialog(message, title, true, 3, fragment.getString(MineResources.StringIds.user_page_dialog_openVip));
        } else if (seeLevel >= 1) {
            String message = StringUtils.getFormattedString(fragment.getContext(), new String[]{vipLabel, seeLevel + ""}, MineResources.StringIds.user_page_dialog_tv);
            String title = StringUtils.getFormattedString(fragment.getContext(), new String[]{fragment.getString(MineResources.StringIds.user_page_dialog_seeVideo)}, MineResources.StringIds.user_page_dialog_show_tv);

            showDialog(message, title, false, 3, fragment.getString(MineResources.StringIds.app_action_confirm));
        } else if (seeLevel == 0) {
            playVideo();
        }
    }

    /**
     * Creates the player dialog once and reuses it; a missing video or a blank URL leaves it
     * unused.
     */
    private void playVideo() {
        if (mediaPlayer == null) {
            mediaPlayer = new VideoPlayerDialog(fragment.getContext());
        }
        if (currentVideo != null && !StringUtils.isWhitespaceOnly(currentVideo.getUrl())) {
            mediaPlayer.play(currentVideo.getUrl());
        }
    }

    /**
     * Album-type prompt (type 1) with openVip true, so its confirm button always leads to
     * OpenVipActivity.
     */
    public void showVipDialog(String message) {
        showDialog(message, fragment.getString(MineResources.StringIds.user_page_dialog_title), true, 1, fragment.getString(MineResources.StringIds.user_page_dialog_openVip));
    }

    /**
     * 显示dialog
     *
     * @param message    提示内容
     * @param title      dialog内容文字
     * @param openVip    是否开vip
     * @param seeLevel   查看类型（1 相册，3 视频）
     * @param cancelText 按钮文字
     */
    private void showDialog(String message, String title, final boolean openVip, final int seeLevel, String cancelText) {
        // The seeLevel parameter hides the field of the same name, so the confirm handler uses the
        // value passed in, not the stored one.
        if (loadingDialog == null) {
            loadingDialog = new PromptDialog(fragment.getContext());
        }
        // On confirm with openVip, launches the VIP screen. Otherwise it records the type for
        // pagerUserId through updateSeeLevelDB. Type 3 then plays the video and posts FlagEvent(1)
        // on the default EventBus; type 1 opens the photo pager. Cancel does nothing.
        loadingDialog.showWithCloseButton(message, new PromptDialog.PromptListener() {
            @Override
            public void onConfirm() {
                if (openVip) {
                    OpenVipActivity.launch(fragment.getActivity());
                } else {
                    YSDaoMaster.getInstance().updateSeeLevelDB(Long.parseLong(pagerUserId), seeLevel);
                    if (seeLevel == 3) {
                        playVideo();
                        EventBus.getDefault().post(new FlagEvent(1));
                    } else if (seeLevel == 1) {
                        showPhotoPager();
                    }
                }
            }

            @Override
            public void onCancel() {
            }
        }, false, false, true);
        // Button and content texts are set after showWithCloseButton, on the dialog that is
        // already shown; the first button text is empty and the second gets cancelText.
        loadingDialog.setButtonTexts("", cancelText);
        loadingDialog.setContentText(title);
    }

    //显示图片浏览器
    private void showPhotoPager() {
        // Reads the adapter back from the list because this can run from a dialog callback that
        // has no reference to the one made in bindPhotoList.
        PhotoAdapter photoAdapter = (PhotoAdapter) fragment.simiAlbum.getAdapter();
        if (photoList == null || photoList.size() == 0) return;//即使有相册的权限，但是相册中没有图片的话，点击不跳转
        if (photoAdapter != null) {
            photoAdapter.setMasked(true);
        }
        fragment.simiAlbumTopTv.setVisibility(View.GONE);
        RecyclerDivider recyclerDivider = new RecyclerDivider(fragment.getContext(), new ImageClickListener());
        // After this, item taps on the album are passed to ImageClickListener, which opens the
        // full-screen viewer.
        fragment.simiAlbum.addOnItemTouchListener(recyclerDivider);
    }


    /**
     * Opens the image pager for a tapped photo. The full list is handed over through
     * ImagePagerActivity's static setter before routing; the index and user id travel as string
     * values in a JSON object inside the IMAGEPAGE URI. Tapping position 2, for example, sends
     * "imagePageIndex" as "2".
     */
    private class ImageClickListener extends RecyclerDivider.ItemClickCallback {

        @Override
        public void onItemClick(View view, int position) {
            ImagePagerActivity.setPhotoList(photoList);
            Map<String, String> params = new HashMap<>();
            params.put("imagePageIndex", position + "");
            params.put("imagePageUserId", pagerUserId);
            String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.IMAGEPAGE, new JSONObject(params));
            UriRouter.getInstance().dispatch(fragment.getActivity(), uri);
        }
    }
}
