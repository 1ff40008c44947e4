/*
 * Backs the QQ edit screen, where the user enters a QQ number and toggles a check box whose state
 * is kept in qqStatus. init sets up the title bar and loads the session UserInfo into the fields
 * and the edit box. It then attaches the check box listener and wires the title bar's right icon
 * to save. save checks the number and sends it with qqStatus, sex and id to the
 * user_preference_save service. On success the session copy is updated, a ResumeEvent is posted
 * and the activity closes.
 */
package braberio.renvefen.com.mine.presenter;

import android.view.View;
import android.widget.CompoundButton;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import okhttp3.Call;
import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.framework.event.ResumeEvent;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.AlterConditionRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.ui.activity.AlterQQActivity;
import braberio.renvefen.com.util.PhoneUtils;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;

/**
 * 修改QQ
 */
public class AlterQQPresenter extends NetworkComponent implements
        CompoundButton.OnCheckedChangeListener {

    private AlterQQActivity activity;
    private UserInfo        userInfo;
    private String          sex;
    private String          userId;
    public String           systemName;
    public String           userName;
    /**
     * 0 means no status has been set yet; 1 goes with a checked box and 2 with an unchecked one,
     * as set in loadUserInfo and onCheckedChanged.
     */
    public int              qqStatus = 0;

    public AlterQQPresenter(AlterQQActivity activity){
        super();
        this.activity=activity;
    }

    public void init() {
        activity.titleBar.setTitle(activity.getResources().getString(MineResources.StringIds.alter_qq_title));
        // 显示右侧对钩
        activity.titleBar.getIvRight().setImageDrawable(
                activity.getResources().getDrawable(MineResources.Drawable2.title_right_image_selector));
        activity.titleBar.getIvRight().setVisibility(View.VISIBLE);

        // loadUserInfo runs before the listener is attached on the next step, so its setChecked
        // calls do not reach onCheckedChanged.
        loadUserInfo();

        activity.checkBox.setOnCheckedChangeListener(this);

        activity.titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    public void loadUserInfo() {
        if (UserSession.getInstance().getUserInfo() != null) {
            userInfo = UserSession.getInstance().getUserInfo();
            // The stored status is read first. A blank stored QQ then forces it to 1, so with no
            // QQ the box starts checked whatever status was stored.
            if (userInfo.getQqStatus() != null) {
                qqStatus = userInfo.getQqStatus();
            }
            if (!StringUtils.isWhitespaceOnly(userInfo.getQq())) {
                activity.qqEdit.setText(userInfo.getQq());
            } else {
                qqStatus = 1;
            }

            if (userInfo.getSex() != null) {
                sex = userInfo.getSex() + "";
            }

            if (userInfo.getId() != null) {
                userId = userInfo.getId() + "";
            }

            if (!StringUtils.isWhitespaceOnly(userInfo.getUserName())) {
                userName = userInfo.getUserName();
            }

            if (!StringUtils.isWhitespaceOnly(userInfo.getSystemName())) {
                systemName = userInfo.getSystemName();
            }
        }

        // With status 0 the check box is left unchanged; 1 checks it and any other value unchecks
        // it.
        if (qqStatus != 0) {
            if (qqStatus == 1) {
                activity.checkBox.setChecked(true);
            } else {
                activity.checkBox.setChecked(false);
            }
        }
    }

    /**
     * Maps the box state to qqStatus: checked gives 1 and unchecked gives 2. The setChecked call
     * repeats the current state, and CompoundButton does not notify listeners when the state is
     * unchanged, so this does not loop.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            qqStatus = 1;
            activity.checkBox.setChecked(true);
        } else {
            qqStatus = 2;
            activity.checkBox.setChecked(false);
        }
    }

    public void save() {
        final String qq = activity.qqEdit.getText().toString();
        // Blank input gets a fixed message; any other text must be accepted by isValidQq.
        if (StringUtils.isWhitespaceOnly(qq)) {
            ToastUtils.showToast(activity,"QQ号不能为空");
            return;
        } else if (!StringUtils.isWhitespaceOnly(qq) && !PhoneUtils.isValidQq(qq)) {
            ToastUtils.showToast(activity,activity.getResources().getString(MineResources.StringIds.alter_qq_war));
            return;
        }

        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("a69", sex); // 性别
        paramsMap.put("a34", userId); // 用户Id
        paramsMap.put("a156", qq); // QQ号码
        // qqStatus is an int, so it is sent in string form, e.g. 2 becomes "2".
        paramsMap.put("a158", qqStatus + ""); // QQ状态

        NetWorkRequetParams params = new NetWorkRequetParams(UrlManager.getInstance()
                .getServiceUrl("user_preference_save"), 2,paramsMap);

        sendRequest(params, new BaseRspCallback<AlterConditionRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(AlterConditionRsp rsp, int id) {
                if (rsp.isSucc()) {
                    ToastUtils.showToast(activity,activity.getString(MineResources.StringIds.alter_success));
                    // The saved QQ and status replace the session values, so loadUserInfo reads
                    // them back the next time the screen opens.
                    userInfo.setQq(qq);
                    userInfo.setQqStatus(qqStatus);
                    UserSession.getInstance().saveUserInfo(userInfo);
                    EventBus.getDefault().post(new ResumeEvent());
                    activity.finish();
                }
                super.onResponse(rsp, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }
}
