/*
 * Backs the WeChat edit screen. loadUserInfo fills the edit box and the string status wxStatus
 * from the session UserInfo and sets the check box to match. The check box listener then keeps
 * wxStatus at "1" for checked and "2" for unchecked. save checks the entered id and sends it with
 * wxStatus, sex and user id to the user_preference_save service. On success it updates and saves
 * the session copy, posts a ResumeEvent and closes the activity. init wires no title bar click, so
 * save has to be called from outside this class.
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
import braberio.renvefen.com.mine.ui.activity.AlterWxActivity;
import braberio.renvefen.com.util.PhoneUtils;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;

/**
 * 修改我的微信
 */
public class AlterWxPresenter extends NetworkComponent implements
        CompoundButton.OnCheckedChangeListener {

    private AlterWxActivity activity;
    private UserInfo        userInfo;
    private String          sex;
    private String          userId;
    @SuppressWarnings("unused")
	private String          systemName;
	/**
	 * Null until loadUserInfo reads a non-blank stored status or forces "1" for a blank WeChat id;
	 * after that the check box listener sets "1" or "2".
	 */
	public String           wxStatus;

    public AlterWxPresenter(AlterWxActivity activity){
        super();
        this.activity=activity;
    }

    public void init() {
        activity.titleBar.setTitle(activity.getResources().getString(MineResources.StringIds.alter_wx_title));
        // 显示右侧对钩
        activity.titleBar.getIvRight().setImageDrawable(
                activity.getResources().getDrawable(MineResources.Drawable2.title_right_image_selector));
        activity.titleBar.getIvRight().setVisibility(View.VISIBLE);
        // Fields are loaded before the check box listener is attached, so the setChecked calls
        // inside loadUserInfo do not change wxStatus through onCheckedChanged.
        loadUserInfo();
        activity.checkBox.setOnCheckedChangeListener(this);
    }

    public void loadUserInfo() {
        if (UserSession.getInstance().getUserInfo() != null) {
            userInfo = UserSession.getInstance().getUserInfo();
            if (!StringUtils.isWhitespaceOnly(userInfo.getWxStatus())) {
                wxStatus = userInfo.getWxStatus();
            }

            // A blank stored id forces "1", which overrides any stored status, so the box starts
            // checked.
            if (!StringUtils.isWhitespaceOnly(userInfo.getWx())) {
                activity.wxEdit.setText(userInfo.getWx());
            } else {
                wxStatus = "1";
            }

            if (userInfo.getSex() != null) {
                sex = userInfo.getSex() + "";
            }

            if (userInfo.getId() != null) {
                userId = userInfo.getId() + "";
            }

            if (!StringUtils.isWhitespaceOnly(userInfo.getSystemName())) {
                systemName = userInfo.getSystemName();
            }
        }

        // When no status was set, the box keeps its current state; "1" checks it and any other
        // value, e.g. "2", unchecks it.
        if (!StringUtils.isWhitespaceOnly(wxStatus)) {
            if (wxStatus.equals("1")) {
                activity.checkBox.setChecked(true);
            } else {
                activity.checkBox.setChecked(false);
            }
        }
    }

    /**
     * Uses the same mapping as the QQ screen, but as strings. setChecked with the current state
     * does not fire the listener again.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            wxStatus = "1";
            activity.checkBox.setChecked(true);
        } else {
            wxStatus = "2";
            activity.checkBox.setChecked(false);
        }
    }

    public void save() {
        final String wx = activity.wxEdit.getText().toString();
        // After the blank check, the text is accepted if either isValidWx or isValidQq accepts it.
        // For example, an id that fails isValidWx but passes isValidQq is still sent.
        if (StringUtils.isWhitespaceOnly(wx)) {
            ToastUtils.showToast(activity,"微信号不能为空");
            return;
        } else if (!PhoneUtils.isValidWx(wx) && !PhoneUtils.isValidQq(wx)
                && !StringUtils.isWhitespaceOnly(wx)) {
            ToastUtils.showToast(activity,activity.getResources().getString(MineResources.StringIds.alter_wx_war));

            return;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("a69", sex); // 性别
        paramsMap.put("a34", userId); // 用户Id
        paramsMap.put("a157", wx); // 微信号码
        paramsMap.put("a159", wxStatus); // 微信状态

        // Unlike the other saves here, this request passes NetWorkRequetParams.CacheN.EXCLUDE as a
        // fourth argument.
        NetWorkRequetParams params = new NetWorkRequetParams(UrlManager.getInstance()
                .getServiceUrl("user_preference_save"), 2, paramsMap, NetWorkRequetParams.CacheN.EXCLUDE);

        sendRequest(params, new BaseRspCallback<AlterConditionRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(AlterConditionRsp rsp, int id) {
                if (rsp.isSucc()) {
                    ToastUtils.showToast(activity,activity.getString(MineResources.StringIds.alter_success));
                    userInfo.setWx(wx);
                    // Stores the status that was sent along with the id, so loadUserInfo reads
                    // both back on the next visit.
                    userInfo.setWxStatus(wxStatus + "");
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
