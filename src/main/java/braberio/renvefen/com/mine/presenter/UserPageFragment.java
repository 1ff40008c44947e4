/*
 * Drives a user profile screen. It fetches one user's details from the "personal_details" service
 * and writes the results straight into the public widgets of the UserPageActivity it was built
 * with. The response handler stores userQuery and userInfo, then calls bindUserInfo, showPhotos
 * and initGiftList to fill the name, address, distance, album and gift rows. Those same fields are
 * later read by the follow, say-hi, chat, gift-sending and gift-paging actions, so refresh() has
 * to run and its response has to arrive before those actions have data to act on. userId is read
 * from the launching Intent on each request and is parsed as a long in several places. The nested
 * TabPagerAdapter is a small self-contained FragmentPagerAdapter that builds tab fragments by
 * class name.
 */
package braberio.renvefen.com.mine.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.renvefen.gift.activity.GiftSendDialog;
import com.renvefen.gift.exchange.GiftSendListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import braberio.renvefen.com.daobase.db.Message;
import braberio.renvefen.com.daobase.db.PhotoList;
import braberio.renvefen.com.daobase.db.SayHiInfo;
import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.daobase.db.entity.GiftInfoEnitiy;
import braberio.renvefen.com.framework.chat.VipTextHelper;
import braberio.renvefen.com.framework.event.CursorEvent;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.framework.recyclerview.RecyclerDivider;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.session.VChatManager;
import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.framework.view.loading.PromptDialog;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.entity.CityEntity;
import braberio.renvefen.com.httpclient.entity.UserGiftEntity;
import braberio.renvefen.com.httpclient.entity.UserInforQueryEntity;
import braberio.renvefen.com.httpclient.entity.UserVipInfo;
import braberio.renvefen.com.httpclient.entity.VipPrivilegesEntity;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.AlterConditionRsp;
import braberio.renvefen.com.httpclient.responseentity.UserGiftRsp;
import braberio.renvefen.com.httpclient.responseentity.UserInfoQueryRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.imageloader.image.DisplayOptions;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.imsocket.MessageBroadcaster;
import braberio.renvefen.com.imsocket.SayHiHelper;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.photoview.activity.ImagePagerActivity;
import braberio.renvefen.com.mine.ui.UserPageActivity;
import braberio.renvefen.com.mine.ui.activity.OpenVipActivity;
import braberio.renvefen.com.mine.ui.adapter.UserPageGiftAdapter;
import braberio.renvefen.com.mine.ui.adapter.PhotoAdapter;
import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.util.Logger;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;

/**
 * Gets sendRequest and the request tag from NetworkComponent. Holds no views of its own and
 * reaches every widget through the view field.
 */
public class UserPageFragment extends NetworkComponent {

    /**
     * Target screen whose public widget fields are written throughout. It is also passed to
     * loveTv.setOnClickListener to restore the follow button's handler after a request finishes,
     * so it must act as a View.OnClickListener.
     */
    private UserPageActivity view;
    /**
     * Viewed user's id, taken from the Intent in requestUserInfo. showPhotos, the confirm dialog,
     * openChat and sendGift pass it to Long.parseLong, so those paths need a numeric string.
     */
    public String userId;

    private UserInfo userInfo;//查询用户时返回的userinfo
    /**
     * Read from the local database before the network request is sent. bindUserInfo uses it for
     * the distance and address fallbacks, and it stays null when the Intent carries no user id.
     */
    private UserInfo cachedUserInfo;// 缓存
    /**
     * Built only after a successful response with a body, so getBundle returns null until then. It
     * carries the raw body as JSON, the user id and the VIP label.
     */
    public Bundle bundle;
    /**
     * Starts from the server's like count and is then changed locally by one on each successful
     * follow or unfollow. On unfollow it is clamped at zero.
     */
    private int likeNum =0;//喜欢数目
    private PromptDialog loadingDialog;
    private String avatarUrl,userPagerType;
    private String photoUrl;//头像
    private String nickName;//昵称
    private boolean hasPhotoRight = false;
    private ArrayList<PhotoList> photoList;
    public UserInforQueryEntity userQuery;//查询用户时返回的数据
    /**
     * Default label, replaced by updateVipLabel when the session's VIP list has a usable type-1
     * name. It is placed into dialog texts and into the bundle.
     */
    public String vipLabel = "普通用户";
    /**
     * Shared by initPhotoList and initGiftList. Each call replaces it with a new horizontal
     * manager, so it only holds whichever list was set up last.
     */
    private LinearLayoutManager layoutManager;
    private PhotoAdapter photoAdapter;
    private UserPageGiftAdapter giftAdapter;
    private ArrayList<UserGiftEntity> giftList;
    /**
     * The two hasNext flags mean more pages exist when they are nonzero. pageNum is the last page
     * number the server reported. giftMode is 1 or 2, chooses which flag loadMoreGifts checks, and
     * is sent as request parameter a78.
     */
    private int giftHasNext =0,pageNum =1,giftMode = 1,acceptHasNext =0;

    /**
     * Only keeps the screen reference. No request is made until refresh() is called.
     */
    public UserPageFragment(UserPageActivity view) {
        this.view = view;
    }

    /**
     * Hides the send-gift button and gift panel for the session's own profile before any data
     * arrives. The gift section filled in later is also guarded by isSelf, so it stays hidden for
     * the own profile.
     */
    public void refresh() {

        if (UserSession.getInstance().isSelf()) {
            view.sendGiftView.setVisibility(View.GONE);
            view.giftPanel.setVisibility(View.GONE);
        }
        requestUserInfo();
    }

    public Bundle getBundle() {
        return bundle;
    }

    /**
     * Does nothing when the activity is gone, so no loading dialog is left open. The loading
     * dialog shown here is dismissed on every response and error path of the callback below.
     */
    private void requestUserInfo() {
        if (view.getActivity() != null) {
            LoadingDialogHelper.showLoadingWithDefaultMessage(view.getActivity());
            HashMap<String, String> params = new HashMap<>();
            if (view.getActivity().getIntent() != null) {
                userId = UIInterpreterParam.getParamFromIntent(
                        UIInterpreterParam.UIParam.USER_PAGER_ID,
                        view.getActivity().getIntent());
                avatarUrl = UIInterpreterParam.getParamFromIntent(
                        UIInterpreterParam.UIParam.USER_PAGER_AVATAR,
                        view.getActivity().getIntent());
                userPagerType = UIInterpreterParam.getParamFromIntent(
                        UIInterpreterParam.UIParam.USER_PAGER_TYPE,
                        view.getActivity().getIntent());

                // With a blank id the request goes out without p2 and the database cache is not
                // read, so cachedUserInfo keeps its earlier value (null on the first call).
                if (!StringUtils.isWhitespaceOnly(userId)) {
                    params.put("p2",userId);
                    cachedUserInfo = YSDaoMaster.getInstance().queryUserInfoByUserid(
                            userId);
                }
                    // Null coordinates are sent as empty strings, and the numeric province and
                    // city ids are sent as decimal strings. These four location values are added
                    // whenever the Intent exists, whether or not a user id was found.
                    params.put("a38", UserSession.getInstance().getLongitude() == null?"":UserSession.getInstance().getLongitude());
                    params.put("a40", UserSession.getInstance().getLatitude() == null?"":UserSession.getInstance().getLatitude());
                    params.put("a67", UserSession.getInstance().getProvinceId() + "");
                    params.put("a9", UserSession.getInstance().getCityId() + "");
            }

            sendRequest(new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("personal_details"),
                    2, params),  new BaseRspCallback<UserInfoQueryRsp>(new FastJsonParser()) {

                @Override
                public void onResponse(UserInfoQueryRsp rsp, int id) {
                    super.onResponse(rsp, id);
                    LoadingDialogHelper.dismissLoading();
                    // Three outcomes: success with a body fills the page; success without a body
                    // is handled as a deregistered account; any other response shows a failure
                    // toast and closes the page if it is still open.
                    if (rsp != null&&rsp.isSucc()) {
                        if (rsp.getBody() != null) {
                            userQuery = rsp.getBody();
                            if (userQuery != null) {
                                // These paging flags are kept for loadMoreGifts to decide whether
                                // a next page may be requested.
                                giftHasNext = userQuery.gavePresentHasNext;
                                acceptHasNext = userQuery.getAcceptPresentHasNext();
                                view.giftCountTv.setText(""+userQuery.getAllPresentNum());//礼物总数

                                if (userQuery.getUserInfo() != null) {
                                    userInfo = userQuery.getUserInfo();
                                    // A profile of the same sex as the session user hides the
                                    // bottom action bar and the follow text. Otherwise both are
                                    // shown and the scroll view gets a 48dp bottom margin so its
                                    // content ends above the bar.
                                    if(userInfo.getSex()!=null&&
                                            userInfo.getSex().intValue()==UserSession.getInstance().getSex()){
                                        view.bottomLayout.setVisibility(View.GONE);
                                        view.loveTv.setVisibility(View.INVISIBLE);
                                    }else {
                                        view.bottomLayout.setVisibility(View.VISIBLE);
                                        view.loveTv.setVisibility(View.VISIBLE);
                                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                                        params.setMargins(0, 0, 0, DeviceInfo.dpToPx(view.getContext(), 48.0F));
                                        view.scrollView.setLayoutParams(params);

                                    }

                                    // Runs before insertOrReplace so that a say-hi block found
                                    // here (canSayHi set to false) is saved with the record.
                                    // bindUserInfo may also save userInfo again itself when it
                                    // creates a random distance.
                                    refreshSayHiState();// 判断用户是否招呼过
                                    bindUserInfo();
                                    YSDaoMaster.getInstance().insertOrReplace(userInfo);
                                }

                                //相册显示
                                if(userQuery.getPhotoList()!=null&&userQuery.getPhotoList().size()>0){
                                    showPhotos(userQuery.getPhotoList());
                                }else {
                                    view.galleryView.setVisibility(View.VISIBLE);
                                    view.galleryTv.setVisibility(View.VISIBLE);
                                    view.galleryTv.setText(view.getString(MineResources.StringIds.mine_msg_noPubAlbum_tips));
                                }

                                //礼物显示
                                if(!UserSession.getInstance().isSelf()&&userInfo!=null&&userInfo.getSex()!=null) {
                                    if(userInfo.getSex().intValue()==2){//他是女生
                                        giftMode = 1;
                                        if (userQuery.getListGavePresent() != null&&userQuery.getListGavePresent().size()>0) {
                                            view.giftTitle.setText(view.getString(MineResources.StringIds.mine_msg_userPage_getGift));
                                            giftList = userQuery.getListGavePresent();
                                            initGiftList(userQuery.getListGavePresent());
                                            view.giftLayout.setVisibility(View.VISIBLE);
                                            view.giftGallery.setVisibility(View.VISIBLE);
                                        }
                                    }else{
                                        giftMode = 2;
                                        if(userInfo.getUserType()!=null&&userInfo.getUserType()==1&&userQuery.getListAcceptPresent()!=null&&userQuery.getListAcceptPresent().size()>0){
                                            giftList = userQuery.getListAcceptPresent();
                                            initGiftList(userQuery.getListAcceptPresent());
                                            view.giftTitle.setText(view.getString(MineResources.StringIds.mine_msg_userPage_senGift));
                                            view.giftLayout.setVisibility(View.VISIBLE);
                                            view.giftGallery.setVisibility(View.VISIBLE);

                                        }

                                    }
                                }

                            }

                            // vipLabel has already been refreshed by bindUserInfo earlier in this
                            // callback when userInfo was present. CursorEvent(2) is posted right
                            // after the bundle is built, so subscribers can read getBundle.
                            bundle = new Bundle();
                            bundle.putString("user_basic_date", JSON.toJSONString(rsp.getBody()));
                            bundle.putString("userPagerId",userId);
                            bundle.putString("userPagerVipLable",vipLabel);
                            EventBus.getDefault().post(
                                    new CursorEvent(2));

                            // For page type "1", CursorEvent(3) is also posted 1000 ms later, so
                            // it always comes after CursorEvent(2).
                            if (!StringUtils.isWhitespaceOnly(userPagerType)&&userPagerType.equals("1")) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        EventBus.getDefault().post(
                                                new CursorEvent(3));
                                    }
                                }, 1000L);
                            }
                        } else {
                            // A successful reply with no body is treated as a closed account. The
                            // cached detail record is given locked status 4 and stored again
                            // before the page closes.
                            UserInfo info = YSDaoMaster.getInstance()
                                    .queryUserDetailInfo(userId);
                            if (info != null) {
                                info.setLockedStatus(4);
                            }
                            YSDaoMaster.getInstance().insertOrReplace(info);
                            showErrorAndFinish("此用户已注销");
                        }

                    } else {
                        // The activity check here is repeated inside showErrorAndFinish, so
                        // nothing is shown for a page that is already closing.
                        if (view != null
                                && view.getActivity() != null
                                && !view
                                .getActivity().isFinishing()) {
                            showErrorAndFinish(view.getString(
                                    MineResources.StringIds.mine_error_getUserInfo_fail));
                        }

                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    LoadingDialogHelper.dismissLoading();
                    if (view != null
                            && view.getActivity() != null
                            && !view
                            .getActivity().isFinishing()) {
                        showErrorAndFinish(view.getString(MineResources.StringIds.mine_error_getUserInfo_fail));

                    }
                }
            });
        }
    }
    /**
     * Shows the toast and finishes only while the activity exists and is not already finishing.
     * This makes repeated calls from different callbacks harmless.
     */
    private void showErrorAndFinish(String msg) {
        if (view.getActivity() != null && !view.getActivity().isFinishing()) {
            ToastUtils.showToast(view.getContext(), msg);
            view.getActivity().finish();
        }
    }

    /**
     * Scans every VIP entry in the session. Each type-1 entry with a non-blank new name overwrites
     * the label, so the last such entry wins. A null or empty list leaves the current label
     * unchanged.
     */
    public void updateVipLabel(){
        VipPrivilegesEntity entity = UserSession.getInstance().getVipPrivileges();
        if (entity == null
                || entity.getVipList() == null) {
            return;
        }
        List<UserVipInfo> vipInfoList = entity.getVipList();
        if (vipInfoList.size() > 0) {
            for (UserVipInfo vipInfo : vipInfoList) {
                if (vipInfo != null) {
                    if (vipInfo.getType() == 1) {
                        if (!StringUtils.isWhitespaceOnly(vipInfo.getNewName())) {
                            vipLabel = vipInfo.getNewName();
                        }
                    }

                }
            }
        }
    }

    /**
     * Fills the name, follow text, like count, avatar, address and distance from userInfo, with
     * cachedUserInfo and the session as fallbacks. It reads userQuery.attenFlag, so it relies on
     * userQuery having been set, as the response handler does before calling it.
     */
    private void bindUserInfo() {
        if (userInfo != null) {
            updateVipLabel();
            if (view.getActivity() != null) {
                // The VIP-styled name is set only when the vip flag is non-null, and it passes
                // true only for the value 1. Otherwise userName is left untouched.
                if (userInfo.getVip() != null)
                    VipTextHelper.setVipText(view.getActivity(), view.userName,
                            userInfo.getNickName(), userInfo.getVip() == 1,
                            userInfo.getVipLable());
            }

            // attenFlag true means following is the next action: toggleAttention sends the save
            // request when it is true and the delete request when it is false, and then flips it.
            if(userQuery.attenFlag){
                view.loveTv.setText(view.getString(MineResources.StringIds.user_page_bottom_layout_btn_one));

            }else{
                view.loveTv.setText(view.getString(MineResources.StringIds.user_page_bottom_layout_btn));

            }

            // A null like count leaves likeNum at its previous value (0 at first) and does not
            // update the count view.
            if (userInfo.getLikeNum()!= null) {
                likeNum =  userInfo.getLikeNum();
                view.userLoveTv.setText(likeNum+"");
            }

            // photoUrl prefers the large photo and falls back to the normal one. If both are blank
            // it keeps its earlier value. openChat passes it as the chat avatar, while the
            // circular avatar view below always uses the normal photo URL.
            if (!StringUtils.isWhitespaceOnly(userInfo.getPhotoUrlBig())) {
                photoUrl = userInfo.getPhotoUrlBig();
            } else if (!StringUtils.isWhitespaceOnly(userInfo.getPhotoUrl())) {
                photoUrl = userInfo.getPhotoUrl();
            }

            ImageManager.getInstance().display(view.userIcon, userInfo.getPhotoUrl(),
                    new DisplayOptions.Builder().setCircle(true)
                            .setPlaceholderResId(MineResources.DrawableIds.userpage_loading_bg).setLoadingResId(MineResources.DrawableIds.userpage_loading_bg).build());
            // The guard checks the user name but stores the nickname. openChat does nothing while
            // nickName is blank.
            if (!StringUtils.isWhitespaceOnly(userInfo.getUserName())) {
                nickName = userInfo.getNickName();
            }

            // The whole address and distance block runs only when the session has a location.
            // Otherwise both rows are hidden.
            if(UserSession.getInstance().hasLocation()){
                view.distanceLayout.setVisibility(View.VISIBLE);
                view.addressLayout.setVisibility(View.VISIBLE);

                //地址显示
                if(userInfo.getUserType()!=null&&userInfo.getUserType()==1){
                    if(userInfo.getPointCity()!=null&&userInfo.getPointProvince()!=null){
                        CityEntity city = UserSession.getInstance().findCityByIds(userInfo.getPointProvince(),userInfo.getPointCity());
                        if(city!=null&&!StringUtils.isWhitespaceOnly(city.provenceName)&&!StringUtils.isWhitespaceOnly(city.cityName)){
                            // Equal province and city names are shown once; different names are
                            // shown as "province city".
                            if( city.provenceName.equals( city.cityName)){
                                view.userAddress.setText(city.provenceName);
                            }else{
                                view.userAddress.setText(city.provenceName+" " +city.cityName);
                            }
                        }else{
                            view.userAddress.setText(view.getString(MineResources.StringIds.secret));

                        }
                    }else{
                        view.userAddress.setText(view.getString(MineResources.StringIds.secret));

                    }

                }else if(userInfo.getUserType()!=null&&userInfo.getUserType()==5){
                    if(!StringUtils.isWhitespaceOnly(UserSession.getInstance().getCityName())&&!StringUtils.isWhitespaceOnly(UserSession.getInstance().getProvinceName())){
                        if( UserSession.getInstance().getCityName().equals(UserSession.getInstance().getProvinceName())){
                            // The district is appended only when the cached distance is nonzero
                            // and at most 1000.0 (metres, since it is divided by 1000 for km
                            // elsewhere). For example, 850 adds the district and 1200 does not.
                            if(!StringUtils.isWhitespaceOnly(UserSession.getInstance().getDistrictName())&&cachedUserInfo!=null&&cachedUserInfo.getDistance()!=null&&cachedUserInfo.getDistance()<=1000.0&&cachedUserInfo.getDistance()!=0){
                                view.userAddress.setText(UserSession.getInstance().getCityName()+" " +UserSession.getInstance().getDistrictName());
                            }else{
                                view.userAddress.setText(UserSession.getInstance().getCityName());
                            }

                        }else{
                            if(!StringUtils.isWhitespaceOnly(UserSession.getInstance().getDistrictName())&&cachedUserInfo!=null&&cachedUserInfo.getDistance()!=null&&cachedUserInfo.getDistance()<=1000.0&&cachedUserInfo.getDistance()!=0){
                                view.userAddress.setText(UserSession.getInstance().getProvinceName()+" "+UserSession.getInstance().getCityName()+" " +UserSession.getInstance().getDistrictName());
                            }else{
                                view.userAddress.setText(UserSession.getInstance().getProvinceName()+" "+UserSession.getInstance().getCityName());
                            }
                        }

                    }else if(UserSession.getInstance().getUserInfo()!=null&&UserSession.getInstance().getUserInfo().getProvince()!=null&&UserSession.getInstance().getUserInfo().getCity()!=null){
                        CityEntity city = UserSession.getInstance().findCityByIds(UserSession.getInstance().getUserInfo().getProvince(),UserSession.getInstance().getUserInfo().getCity());
                        if(city!=null&&!StringUtils.isWhitespaceOnly(city.provenceName)&&!StringUtils.isWhitespaceOnly(city.cityName)){
                            if( city.provenceName.equals( city.cityName)){
                                view.userAddress.setText(city.provenceName);
                            }else{
                                view.userAddress.setText(city.provenceName+" " +city.cityName);
                            }
                        }else{
                            view.userAddress.setText(view.getString(MineResources.StringIds.secret));

                        }
                    }else{
                        view.userAddress.setText(view.getString(MineResources.StringIds.secret));

                    }
                }else{//取缓存地址
                    if(cachedUserInfo!=null){
                        if(cachedUserInfo.getProvince()!=null&&cachedUserInfo.getCity()!=null){
                            CityEntity city = UserSession.getInstance().findCityByIds(cachedUserInfo.getProvince(),cachedUserInfo.getCity());
                            if(city!=null&&!StringUtils.isWhitespaceOnly(city.provenceName)&&!StringUtils.isWhitespaceOnly(city.cityName)){
                                if( city.provenceName.equals( city.cityName)){
                                    view.userAddress.setText(city.provenceName);
                                }else{
                                    view.userAddress.setText(city.provenceName+" " +city.cityName);
                                }
                            }else{
                                view.userAddress.setText(view.getString(MineResources.StringIds.secret));

                            }
                        }else{
                            view.userAddress.setText(view.getString(MineResources.StringIds.secret));

                        }
                    }else{
                        view.userAddress.setText(view.getString(MineResources.StringIds.secret));

                    }

                }

                //距离显示
                if(userInfo.getUserType()!=null&&userInfo.getUserType()==1){
                    if(userInfo.getPointCity()!=null&&userInfo.getPointCity().intValue()==UserSession.getInstance().getCityId()){
                        if(userInfo.getDistance()!=null){
                            String distance  = String.format(Locale.US, "%.1f", userInfo.getDistance()/1000.0);
                            if(distance.equals("0.0")){
                                view.userDistance.setText("<100m");
                            }else{
                                view.userDistance.setText(distance+ (view.isAdded()?view.getString(MineResources.StringIds.dis_company):"km"));
                            }

                        }else{
                            view.userDistance.setText(view.getString(MineResources.StringIds.secret));
                        }

                    }else{
                        view.distanceLayout.setVisibility(View.GONE);

                    }

                }else if(userInfo.getUserType()!=null&&userInfo.getUserType()==5){
                    if(cachedUserInfo!=null&&cachedUserInfo.getDistance()!=null&&cachedUserInfo.getDistance()!=0){
                        String distance  = String.format("%.1f", cachedUserInfo.getDistance()/1000.0);
                        view.userDistance.setText(distance+"km");
                    }else{//随机
                        String distance = String.format(Locale.US, "%.1f", (Math.random() * (10 - 0.5) + 0.5));
                        view.userDistance.setText(distance+"km");
                        userInfo.setDistance(Double.parseDouble(distance) * 1000);
                        YSDaoMaster.getInstance().insertOrReplace(userInfo);
                    }
                }else {//取缓存
                    // Every other type needs a cached record in the session's city. It uses the
                    // cached distance or the same random-and-save fallback, and hides the row
                    // otherwise.
                    if(cachedUserInfo!=null){
                        if(cachedUserInfo.getCity()!=null&&cachedUserInfo.getCity().intValue()==UserSession.getInstance().getCityId()){
                            if(cachedUserInfo.getDistance()!=null&&cachedUserInfo.getDistance()!=0){
                                String distance  = String.format("%.1f", cachedUserInfo.getDistance()/1000.0);
                                view.userDistance.setText(distance+"km");
                            }else{//随机
                                String distance = String.format(Locale.US, "%.1f", (Math.random() * (10 - 0.5) + 0.5));
                                view.userDistance.setText(distance+"km");
                                userInfo.setDistance(Double.parseDouble(distance)*1000);
                                YSDaoMaster.getInstance().insertOrReplace(userInfo);
                            }

                        } else{
                            view.distanceLayout.setVisibility(View.GONE);

                        }

                    }else{
                        view.distanceLayout.setVisibility(View.GONE);
                    }
                }
            }else{
                view.distanceLayout.setVisibility(View.GONE);
                view.addressLayout.setVisibility(View.GONE);
            }


        }
    }

    /**
     * initPhotoList must run before setMasked because it creates photoAdapter. A see-check result
     * of 0 opens the album grid at once. Any other result leaves the overlay in front, and its
     * click handler checks again.
     */
    private void showPhotos(ArrayList<PhotoList> list) {
        photoList = list;
        // canSeeUserType returns values that are handled as -1, 0 or at least 1 in this class.
        // Long.parseLong needs userId to be numeric.
        int canSee = YSDaoMaster.getInstance().canSeeUserType(Long.parseLong(userId), 1, UserSession.getInstance().getVipNum1013());
        initPhotoList(list);
        hasPhotoRight = hasCachedPhotos();
        if (canSee == 0) {
            photoAdapter.setMasked(true);
            refreshPhotoGrid();
        } else {
            view.galleryTv.setVisibility(View.VISIBLE);
            view.galleryView.setVisibility(View.VISIBLE);
            view.galleryView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The check is repeated on each tap so that a see level saved after the page
                    // loaded is picked up, for example one saved by confirming the dialog below.
                    int canSee = YSDaoMaster.getInstance().canSeeUserType(Long.parseLong(userId),1,UserSession.getInstance().getVipNum1013());
                    // The default text passes "0" as its count. For results of 1 or more the text
                    // is rebuilt with the actual result.
                    String dialogTv = StringUtils.getFormattedString(view.getContext(),new String[]{vipLabel,"0"},MineResources.StringIds.user_page_dialog_tv);
                    String dialogShow = StringUtils.getFormattedString(view.getContext(),new String[]{view.getString(MineResources.StringIds.user_page_dialog_seeAlbum)},MineResources.StringIds.user_page_dialog_show_tv);
                    // -1 shows the open-VIP dialog and logs an analytics event for session sex 1
                    // or 2; other sex values log nothing. At least 1 shows a confirm dialog whose
                    // confirm button saves see level 1 and opens the grid.
                    if (canSee == -1){
                        photoAdapter.setMasked(false);

                        showConfirmDialog(dialogTv,dialogShow,true,1,view.getString(MineResources.StringIds.user_page_dialog_openVip));
                        if(UserSession.getInstance().getSex()==1){
                            MobclickAgent.onEvent(view.getActivity(),"boy_unlockAlbum");

                        }else if(UserSession.getInstance().getSex()==2){
                            MobclickAgent.onEvent(view.getActivity(),"girl_unlockAlbum");

                        }

                    }else {
                        if (canSee >= 1){
                            dialogTv = StringUtils.getFormattedString(view.getContext(),new String[]{vipLabel,canSee+""},MineResources.StringIds.user_page_dialog_tv);
                            showConfirmDialog(dialogTv,dialogShow,false,1,view.getString(MineResources.StringIds.app_action_confirm));

                        }else if (canSee == 0){
                            refreshPhotoGrid();
                        }
                    }

                }

            });
        }
    }


//照片点击事件
    private class PhotoClickListener extends RecyclerDivider.ItemClickCallback{

        @Override
        public void onItemClick(View view, int position) {

            ImagePagerActivity.setPhotoList(photoList);
            Map<String , String> params1 = new HashMap<>();
            params1.put("imagePageIndex", position+"");
            params1.put("imagePageUserId",userId);
            String url1 = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.IMAGEPAGE, new JSONObject(params1));
            UriRouter.getInstance().dispatch(UserPageFragment.this.view.getActivity(), url1);


        }

    }

    /**
     * Returns early with no photos, which leaves the overlay in place. Otherwise it hides the
     * overlay and attaches the item-tap listener that opens the viewer.
     */
    private void refreshPhotoGrid() {


        PhotoAdapter adapter = (PhotoAdapter) view.personAlbum.getAdapter();

        if (photoList == null || photoList.size() == 0){
            return ;
        }

        if (adapter != null){
            adapter.setMasked(true);
        }
        view.galleryTv.setVisibility(View.GONE);
        view.galleryView.setVisibility(View.GONE);
        view.galleryTv.setVisibility(View.GONE);

        view.personAlbum.addOnItemTouchListener(new RecyclerDivider(view.getContext(), new PhotoClickListener()));

    }

    /**
     * Builds a new horizontal manager and adapter on each call and stores the adapter in
     * photoAdapter, which showPhotos and the overlay click handler then change.
     */
    private void initPhotoList(ArrayList<PhotoList> photoList){
        layoutManager = new LinearLayoutManager(view.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        view.personAlbum.setLayoutManager(layoutManager);
        view.personAlbum.setHasFixedSize(true);
        photoAdapter = new PhotoAdapter(view.getContext(),photoList,false,1);
        view.personAlbum.setAdapter(photoAdapter);

    }

    /**
     * Rebuilds the gift row with a new adapter. It is used for the first response and whenever
     * loadGiftList receives page 1.
     */
    private void initGiftList(ArrayList<UserGiftEntity> list){
        layoutManager = new LinearLayoutManager(view.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        view.giftGallery.setLayoutManager(layoutManager);
        view.giftGallery.setHasFixedSize(true);
        giftAdapter = new UserPageGiftAdapter(view.getContext(),list);
        view.giftGallery.setAdapter(giftAdapter);

    }

    /**
     * Asks for the page after pageNum only when the flag for the current mode is nonzero. For
     * example, pageNum 1 with giftHasNext 1 in mode 1 requests page 2, and giftHasNext 0 requests
     * nothing.
     */
    public void loadMoreGifts(){
        if(giftMode==1){
            if(giftHasNext!=0){
                loadGiftList(pageNum+1, giftMode);

            }
        }else if(giftMode ==2){
            if(acceptHasNext!=0){
                loadGiftList(pageNum+1, giftMode);

            }

        }
        
    }

    /**
     * Removes the follow button's click handler while a request is in flight, so repeated taps
     * cannot send duplicates. Both the response and the error callbacks put the handler back.
     */
    public void toggleAttention(){
        view.loveTv.setOnClickListener(null);
        //关注
        if(userQuery!=null&&userQuery.attenFlag){
            HashMap<String, String> params = new HashMap<>();
            params.put("a77", userId);
            params.put("p2", UserSession.getInstance().getUserId()+"");

            // Follow request: a77 carries the viewed user, and p2 carries the session user. On
            // success the count goes up by one, attenFlag becomes false, and users whose fee flag
            // is 1 are reported to the application.
            sendRequest(new NetWorkRequetParams(
                    UrlManager.getInstance().getServiceUrl("pay_attention_save"),
                    2, params),
                    new BaseRspCallback<AlterConditionRsp>(
                            new FastJsonParser()) {

                        @Override
                        public void onResponse(AlterConditionRsp rsp, int id) {
                            super.onResponse(rsp, id);
                            if (rsp.isSucc()) {
                                likeNum++;
                                view.loveTv.setText(view.getString(MineResources.StringIds.user_page_bottom_layout_btn));
                                view.userLoveTv.setText(likeNum+"");
                                userQuery.attenFlag=false;
                                if(userQuery.getUserInfo().getIsFeeRebot() == 1) {
                                    RenveFenApplication.getInstance().reportFlags(userQuery.getUserInfo().getUserId(), true, true, false);

                                }

                            }
                            view.loveTv.setOnClickListener(view);

                        }


                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);
                            view.loveTv.setOnClickListener(view);


                        }
                    });
        }else if (userQuery!=null){
            //取关
            HashMap<String, String> params = new HashMap<>();
            params.put("a77", userId);

            // Unfollow request: on success the count goes down by one but never below zero (0 → -1
            // → 0), the follow text returns and attenFlag becomes true.
            sendRequest(new NetWorkRequetParams(
                    UrlManager.getInstance().getServiceUrl("pay_attention_del"),
                    2, params),
                    new BaseRspCallback<AlterConditionRsp>(
                            new FastJsonParser()) {

                        @Override
                        public void onResponse(AlterConditionRsp rsp, int id) {
                            super.onResponse(rsp, id);
                            if (rsp.isSucc()) {
                                likeNum--;
                                if(likeNum<0){
                                    likeNum =0;
                                }
                                view.loveTv.setText(view.getString(MineResources.StringIds.user_page_bottom_layout_btn_one));
                                view.userLoveTv.setText(likeNum+"");
                                userQuery.attenFlag=true;
                            }
                            view.loveTv.setOnClickListener(view);

                        }


                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);
                            view.loveTv.setOnClickListener(view);


                        }
                    });

        }


    }

    /**
     * Needs a loaded userInfo whose canSayHi is still true. It becomes false after a greeting
     * within the last day, or after a send here. When SayHiHelper refuses, a VIP prompt is shown
     * with see type 2. Otherwise the greeting is sent, and the last-greeting time and see level 4
     * are saved locally.
     */
    public void sayHi() {
        if (userInfo != null && userInfo.isCanSayHi()) {
            long userId = userInfo.getUserId();
            if (!SayHiHelper.canSayHi(userId)) {
                String tips = StringUtils.getFormattedString(view.getContext(),
                        new String[] { vipLabel,
                                UserSession.getInstance().getGiftNum1017()
                                        + "" },
                        MineResources.StringIds.user_page_dialog_sayhi_tv);
                showConfirmDialog(
                        tips,
                        view.getString( MineResources.StringIds.user_page_dialog_sayhi_end),
                        true, 2,
                        view.getString(MineResources.StringIds.user_page_dialog_openVip));
            } else {
                SayHiHelper.sendSayHi(view.getActivity()
                                .getBaseContext(),
                        userId, userInfo.getIsFeeRebot().intValue() == 1,
                        false, false, false);
                userInfo.setCanSayHi(false);
                YSDaoMaster.getInstance().updateUserInfoLastSayHiTime(userId);
                YSDaoMaster.getInstance().updateSeeLevelDB(
                        userInfo.getUserId(), 4);
                ToastUtils.showToast(view.getActivity().getBaseContext(), view.getString(MineResources.StringIds.user_page_sayhi_suc));
            }
        } else {
            ToastUtils.showToast(view.getActivity().getBaseContext(),  view.getString(MineResources.StringIds.user_page_sayhi));
        }
    }

    /**
     * Does nothing until userId and nickName are both set. It routes to the VCHAT path when
     * VChatManager reports an open session with this user, and to the normal CHAT path otherwise.
     * photoUrl may still be null.
     */
    public void openChat() {
        if (!StringUtils.isWhitespaceOnly(userId) && !StringUtils.isWhitespaceOnly(nickName)) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("chatId", userId);
            params.put("chatNickName", nickName);
            params.put("chatAvatarUrl", photoUrl);
            if (VChatManager.getInstance().isInSession(Long.parseLong(userId))) {
                String url = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.VCHAT, new JSONObject(params));
                UriRouter.getInstance().dispatch(view.getContext(), url);
            } else {
                String url = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.CHAT, new JSONObject(params));
                UriRouter.getInstance().dispatch(view.getContext(), url);
            }
        }
    }

    public void openVipPage() {
        OpenVipActivity.launch(view.getActivity());

    }


    /**
     * Checks the session user's own photo list, not the viewed user's.
     */
    public boolean hasCachedPhotos() {
        return UserSession.getInstance().getPhotos() != null
                && UserSession.getInstance().getPhotos().size() > 0;
    }

    /**
     * 86,400,000 ms is 24 hours. A greeting 23 hours ago is 82,800,000 ms, so canSayHi is cleared;
     * one 25 hours ago leaves it unchanged. This method only ever sets the flag to false.
     */
    private void refreshSayHiState() {
        long current = new Date().getTime();
        SayHiInfo sayhi = YSDaoMaster.getInstance().queryLastSayHiByUserId(
                String.valueOf(userInfo.getUserId()));
        // 一天内招呼过则不能再招呼
        if (sayhi != null && current - sayhi.getLastSayhiTime() < 86400000L) {
            userInfo.setCanSayHi(false);
        }
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    /**
     * Uses see type 0 with isOpenVip true, so confirming always opens the VIP page and saves no
     * see level.
     */
    public void showContactDialog(){
        showConfirmDialog(
                view.getString(MineResources.StringIds.mine_msg_look_phone),
                view.getString(MineResources.StringIds.user_page_dialog_title),
                true, 0,
                view.getString(MineResources.StringIds.user_page_dialog_openVip));
    }

    /**
     * Creates one PromptDialog on first use and reuses it for every later prompt. When isOpenVip
     * is true, confirming opens the VIP page. Otherwise it saves seeType for this user, and type 1
     * also opens the album grid. Cancel does nothing. The button and content texts are set after
     * the dialog is shown, and the left button text is empty.
     */
    private void showConfirmDialog(String tips, String content, final boolean isOpenVip, final int seeType, String confirm) {

        if (loadingDialog == null) {
            loadingDialog = new PromptDialog(view.getContext());
        }

        loadingDialog.showWithCloseButton(tips, new PromptDialog.PromptListener() {

            @Override
            public void onConfirm() {
                if (isOpenVip) {
                    openVipPage();
                } else {
                    // 本地记录查看等级
                    YSDaoMaster.getInstance().updateSeeLevelDB(
                            Long.parseLong(userId), seeType);
                    if (seeType == 1)
                        refreshPhotoGrid();
                }
            }

            @Override
            public void onCancel() {

            }
        }, false, false, true);
        loadingDialog.setButtonTexts("", confirm);
        loadingDialog.setContentText(content);
    }


    /**
     * The pageNum parameter hides the field, and the response writes the server's page number back
     * into the field. Page 1 replaces the list and rebuilds the adapter, while later pages append
     * to the existing list. An empty body changes no list but still updates pageNum and
     * giftHasNext. Errors are ignored.
     */
    private void loadGiftList(int pageNum, final int mode){
        HashMap<String, String> params = new HashMap<>();


        if (!StringUtils.isWhitespaceOnly(userId)) {
            params.put("p2",userId);
        }
        params.put("a78", mode + "");
        params.put("a95", pageNum + "");

        sendRequest(new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("user_get_gift_list"),
                2, params), new BaseRspCallback<UserGiftRsp>(new FastJsonParser()) {

            @Override
            public void onResponse(UserGiftRsp rsp, int id) {
                super.onResponse(rsp, id);
                if (rsp != null&&rsp.isSucc()) {
                    UserPageFragment.this.pageNum = rsp.getPageNum();
                    // Stored as giftHasNext in both modes.
                    giftHasNext = rsp.getHasNext();
                    if (rsp.getBody() != null && rsp.getBody().size() > 0) {
                        if (UserPageFragment.this.pageNum == 1) {
                            if (giftList != null) {
                                giftList.clear();
                            }
                            giftList = rsp.getBody();
                            initGiftList(giftList);
                            view.giftTitle.setVisibility(View.VISIBLE);
                            view.giftGallery.setVisibility(View.VISIBLE);

                        } else {
                            giftList.addAll(rsp.getBody());
                            giftAdapter.setGifts(giftList);
                        }

                    }

                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

            }
        });

    }

    /**
     * Opens the gift picker for the viewed user with the first item selected. After a send, the
     * local gift message is marked as a chat message with value 1 when a VChat session is open and
     * 2 otherwise, mode 1 reloads page 1 so the new gift appears, and the receiver is reported to
     * the application.
     */
    public void sendGift(){
        if(!StringUtils.isWhitespaceOnly(userId)){
            new GiftSendDialog(view.getActivity(), Long.parseLong(userId), new GiftSendListener() {
                @Override
                public void onGiftSent(final int giftCode, final int giftNum, final long toId, String msgId) {
                    if (VChatManager.getInstance().isInSession(Long.parseLong(userId))) {
                        saveGiftMessage(giftCode,giftNum,toId,msgId,1);

                    }else{
                        saveGiftMessage(giftCode,giftNum,toId,msgId,2);

                    }
                    if(giftMode == 1){
                        loadGiftList(1, giftMode);

                    }
                    RenveFenApplication.getInstance().reportFlag(toId, true);
                }

                @Override
                public void onGiftFailed(final int giftCode, final int giftNum, long toId, String msgId) {
                    Logger.logDebugTag("sendGift", "gift sendFail");
                }
            }).setSelectedIndex(0);
        }
    }

    /**
     * Builds a local gift message that is already marked read, sent from the session user, with a
     * millisecond timestamp string. Gift name, image and charm value are copied from the local
     * gift table when the code is known and left unset otherwise. It is then handed to
     * MessageBroadcaster.
     */
    private   void saveGiftMessage(final int giftCode, final int giftNum, final long toId, String msgId,int chat){
        Message msg = new Message();
        msg.setIsRead(1);
        msg.setToId(toId);
        msg.setFromId(UserSession.getInstance().getUserId());
        msg.setMsgId(msgId);
        msg.setMsgTime(new Date().getTime() + "");
        msg.setMsgType(1);
        msg.setType("10004");
        msg.setGiftCode(giftCode);
        msg.setGiftNum(giftNum);
        msg.setMsgType(2);
        msg.setTag(1000);
        msg.setMagWay(1);
        msg.setIsChat(chat);

        GiftInfoEnitiy enitiy = YSDaoMaster.getInstance().queryGiftInfo(msg.getGiftCode());

        if (enitiy != null) {
            msg.setText(enitiy.getName());
            msg.setCoverImg(enitiy.getImgUrl());
            msg.setGiftCharmNumber(enitiy.getCharmNumber());
        }

        MessageBroadcaster.broadcastMessage(view.getContext(), msg);

    }

    /**
     * Cancels the requests that NetworkManager holds under this component's tag.
     */
    public void registerEvents() {
        NetworkManager.getInstance().cancelRequest(tag);
    }


    /**
     * Sets itself as the pager's adapter in its constructor. Tabs appear in the order addTab is
     * called, and each call notifies the pager.
     */
    public static class TabPagerAdapter extends FragmentPagerAdapter {
        private final Context                context;
        private final ArrayList<TabEntry>    tabs = new ArrayList<>();
        private final ViewPager              viewPager;

        public TabPagerAdapter(FragmentManager fm, ViewPager pager,
                               Context context) {
            super(fm);
            viewPager = pager;
            this.context = context;
            viewPager.setAdapter(this);
        }

        /**
         * Stores the fragment class and its argument bundle until the pager asks for that
         * position.
         */
        static final class TabEntry {
            private final Class<?> cls;
            private final Bundle   cargs;

            TabEntry(Class<?> _cls, Bundle args) {
                cls = _cls;
                cargs = args;
            }
        }

        public void addTab(Class<?> cls, Bundle args) {
            final TabEntry entry = new TabEntry(cls, args);
            tabs.add(entry);
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            final TabEntry entry = tabs.get(position);
            // Fragment.instantiate creates the class by reflection, so each tab class needs a
            // public no-argument constructor. The stored bundle becomes its arguments.
            return Fragment.instantiate(context, entry.cls.getName(),
                    entry.cargs);
        }

        @Override
        public int getCount() {
            return tabs.size();
        }
    }

}
