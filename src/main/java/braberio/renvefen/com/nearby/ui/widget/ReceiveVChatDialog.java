/*
 * Centered, non-cancelable dialog that shows a user's avatar, nickname, age and location with
 * refuse and accept buttons, and reports the choice to a ReceiveVChatListener. showFor stores the
 * user id and shows the dialog; user info is read from the local database and, when absent,
 * fetched with the tagged request "receiver_get_user_info" and then saved. Either button cancels
 * that tagged request, dismisses the dialog and then notifies the listener.
 */
package braberio.renvefen.com.nearby.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.HashMap;

import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.framework.chat.VipTextHelper;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.view.SuperButton;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.entity.CityEntity;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.GetOtherUserInfoRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.imageloader.image.DisplayOptions;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.nearby.ResourceIds;
import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.util.StringUtils;

public class ReceiveVChatDialog extends Dialog implements View.OnClickListener {

    private LoaderImageView avatarView;
    private TextView nicknameView;
    private SuperButton ageButton;
    private SuperButton addressButton;

    private ReceiveVChatListener listener;
    /**
     * Set by showFor before super.show, so onCreate on the first show reads the right id.
     */
    private long userId;

    public ReceiveVChatDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        bindViews();
        // Dialog.onCreate runs only on the first show. The info is therefore loaded here for the id
        // given then, and later showFor calls reload it themselves.
        loadUserInfo(userId);
    }

    public void showFor(long userId) {
        this.userId = userId;
        // avatarView is null until the first onCreate has bound the views. In that case, onCreate
        // does the loading.
        if (avatarView != null) {
            loadUserInfo(userId);
        }
        super.show();
    }

    // 只能通过 showFor(long) 显示
    @Override
    public void show() {

    }

    private void setupWindow() {
        // requestWindowFeature must run before setContentView, or the window rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(ResourceIds.LayoutIds.layout_receiver_vchat_dialog);
        window.setGravity(Gravity.CENTER);

        // Width and height are applied after the content is set, so the dialog spans the screen
        // width and wraps its height.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width= WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        // With both false, only the two buttons can close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }


    public void setListener(ReceiveVChatListener listener) {
        this.listener = listener;
    }


    private void bindViews() {
        avatarView = (LoaderImageView) findViewById(ResourceIds.ViewIds.head_icon_iv);
        nicknameView = (TextView) findViewById(ResourceIds.ViewIds.nickname_tv);
        ageButton = (SuperButton) findViewById(ResourceIds.ViewIds.age_tv);
        addressButton = (SuperButton) findViewById(ResourceIds.ViewIds.address_tv);
        findViewById(ResourceIds.ViewIds.refuse_btn).setOnClickListener(this);
        findViewById(ResourceIds.ViewIds.receiver_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds.ViewIds.refuse_btn) {
            // Stops any pending remote user lookup before the dialog closes.
            NetworkManager.getInstance().cancelRequest("receiver_get_user_info");
            dismiss();
            // The listener is optional, so the dialog can still be dismissed with none set.
            if (listener != null) {
                listener.onRefuse();
            }
        } else if (v.getId() == ResourceIds.ViewIds.receiver_btn) {
            NetworkManager.getInstance().cancelRequest("receiver_get_user_info");
            dismiss();
            if (listener != null) {
                listener.onAccept();
            }
        }
    }


    public interface ReceiveVChatListener {
        void onRefuse();

        void onAccept();
    }


    private void loadUserInfo(long userId) {
        // The local lookup takes the id as a string key.
        UserInfo info = YSDaoMaster.getInstance().queryUserDetailInfo("" + userId);
        if (info != null) {
            bindUserInfo(info);
        } else {
            //本地没有时远程获取该用户信息
            HashMap<String, String> map = new HashMap<String, String>();
            // 查看用户信息
            map.put("p2", "" + userId);
            NetworkManager
                    .getInstance()
                    .request("receiver_get_user_info",
                            new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("user_preference"),
                                    2, map),
                            new BaseRspCallback<GetOtherUserInfoRsp>(new FastJsonParser()) {
                                @Override
                                public void onResponse(GetOtherUserInfoRsp response, int id) {
                                    super.onResponse(response, id);
                                    // A failed or empty response leaves the views showing whatever
                                    // they had before.
                                    if (response != null && response.isSucc()
                                            && response.getBody() != null) {
                                        // Binding comes before saving. Once saved, a later showFor
                                        // for the same user is served from the database.
                                        bindUserInfo(response.getBody());
                                        // 保存到数据库
                                        YSDaoMaster.getInstance().insertOrReplace(response.getBody());
                                    }
                                }
                            });
        }
    }

    private void bindUserInfo(UserInfo userInfo) {
        ImageManager
                .getInstance()
                .display(avatarView,
                        userInfo.getPhotoUrl(),
                        new DisplayOptions.Builder().setCornerRadius(DeviceInfo.dpToPx(getContext(), 10)).setLoadingResId(ResourceIds.MipmapIds.nearby_loading_bg)
                                .setPlaceholderResId(ResourceIds.MipmapIds.nearby_loading_bg).build());
        // The nickname is written only when getVip is non-null. Otherwise nicknameView keeps its
        // previous text.
        if(userInfo.getVip()!=null) VipTextHelper.setVipText(getContext(),nicknameView,userInfo.getNickName(),userInfo.getVip().intValue() == 1,userInfo.getVipLable());
        // A null age shows the default age string instead.
        if(userInfo.getAge()!=null) {
            ageButton.setText( userInfo.getAge() +getContext().getString(ResourceIds.StringIds.age_company));
        }else{
            ageButton.setText(getContext().getString(ResourceIds.StringIds.mine_msg_userAge_dft));
        }
        // Made visible first, because a previous binding may have hidden it.
        addressButton.setVisibility(View.VISIBLE);
        // 用户类型 5 使用当前会话的省市
        if (userInfo.getUserType() == null || userInfo.getUserType() != 5) {
            // 显示用户所在省市
            if (userInfo.getCity()!=null && userInfo.getProvince()!=null) {
                CityEntity entity = UserSession.getInstance().findCityByIds(userInfo.getProvince(),
                        userInfo.getCity());
                if (entity != null) {
                    if (StringUtils.isWhitespaceOnly(entity.provenceName) || StringUtils.isWhitespaceOnly(entity.cityName)) {
                        addressButton.setVisibility(View.GONE);
                    } else if (entity.provenceName.equals(entity.cityName)) {
                        addressButton.setText( entity.provenceName);
                    } else {
                        addressButton.setText(entity.provenceName + " " + entity.cityName);
                    }
                } else {
                    addressButton.setVisibility(View.GONE);
                }
            } else {
                addressButton.setVisibility(View.GONE);
            }
        } else {
            // Same hide, single-name and two-name rules, applied to the session's province and
            // city names.
            if (StringUtils.isWhitespaceOnly(UserSession.getInstance().getCityName())
                    || StringUtils.isWhitespaceOnly(UserSession.getInstance().getProvinceName()))
                addressButton.setVisibility(View.GONE);
            else {
                if (UserSession.getInstance().getCityName().equals(UserSession.getInstance().getProvinceName())) {
                    addressButton.setText(UserSession.getInstance().getCityName());
                } else {
                    addressButton.setText(UserSession.getInstance().getProvinceName()+ " "
                                    + UserSession.getInstance().getCityName());
                }
            }

        }

    }
}
