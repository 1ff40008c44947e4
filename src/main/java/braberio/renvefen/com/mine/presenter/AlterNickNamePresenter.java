/*
 * Handles the nickname edit screen. init reads the session UserInfo to prefill the nickname and
 * keeps the sex and id as strings. save checks the entered nickname against a chain of rules
 * before sending it to the user_preference_save service. Only the first failing rule shows its
 * toast. On success the session copy gets the new nickname and status 2, and the activity closes.
 * init wires no title bar click here, so save has to be called from outside this class.
 */
package braberio.renvefen.com.mine.presenter;

import java.util.HashMap;

import okhttp3.Call;
import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.AlterConditionRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.ui.activity.AlterNickNameActivity;
import braberio.renvefen.com.util.PhoneUtils;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;

/**
 * 修改昵称
 */
public class AlterNickNamePresenter extends NetworkComponent {

    private AlterNickNameActivity activity;
    private UserInfo              userInfo;
    private String                sex;
    private String                userId;

    public AlterNickNamePresenter(AlterNickNameActivity activity){
        super();
        this.activity=activity;
    }

    /**
     * Must run before save; without a session user, userInfo, sex and userId stay null.
     */
    public void init() {
        if (UserSession.getInstance().getUserInfo() != null) {
            userInfo = UserSession.getInstance().getUserInfo();
            if (!StringUtils.isWhitespaceOnly(userInfo.getNickName())) {
                activity.nicknameEdit.setText(userInfo.getNickName());
            }
            if (userInfo.getSex() != null) {
                sex = userInfo.getSex() + "";
            }

            if (userInfo.getId() != null) {
                userId = userInfo.getId() + "";
            }
        }
    }

    public void save() {
        final String nickname = activity.nicknameEdit.getText().toString();
        // length counts UTF-16 chars, while the upper limit below uses countCharacters instead.
        int length = nickname.length();

        // The checks run in order and stop at the first match: isValidNickName first, then empty
        // text, then a length of 1 when containsDoubleByte is false, then countCharacters of 9 or
        // more, then a nickname equal to the current one. For example, a one-character input that
        // passes isValidNickName and has no double-byte character is refused by the third check.
        if (!PhoneUtils.isValidNickName(nickname)) {
            ToastUtils.showToast(activity,activity.getString(MineResources.StringIds.alter_nic_war_one));
        } else if (length == 0) {
            ToastUtils.showToast(activity,activity.getString(MineResources.StringIds.alter_nic_war_two));
        } else if (!StringUtils.containsDoubleByte(nickname) && length < 2) {
            ToastUtils.showToast(activity,activity.getString(MineResources.StringIds.alter_nic_war_three));
        } else if (StringUtils.countCharacters(nickname) >= 9) {
            ToastUtils.showToast(activity,activity.getString(MineResources.StringIds.alter_nic_war_fore));
        } else if (userInfo != null && !StringUtils.isWhitespaceOnly(userInfo.getNickName())&&nickname.equals(userInfo.getNickName())) {
            ToastUtils.showToast(activity,activity.getString(MineResources.StringIds.alter_nic_war_five));
        } else {
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("a69", sex); // 性别
            paramsMap.put("a34", userId); // 用户Id
            paramsMap.put("a52", nickname); // 昵称
            NetWorkRequetParams params = new NetWorkRequetParams(
                    UrlManager.getInstance().getServiceUrl("user_preference_save"), 2,paramsMap);

            sendRequest(params, new BaseRspCallback<AlterConditionRsp>(new FastJsonParser()) {
                @Override
                public void onResponse(AlterConditionRsp rsp, int id) {
                    if (rsp.isSucc()) {
                        ToastUtils.showToast(activity,activity.getString(MineResources.StringIds.alter_success));
                        userInfo.setNickName(nickname);
                        // Status is set to 2 together with the new nickname before the session
                        // copy is saved.
                        userInfo.setStatus(2);
                        UserSession.getInstance().saveUserInfo(userInfo);
                        activity.finish();
                    }
                    // Runs for every response, after the success branch.
                    super.onResponse(rsp, id);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                }
            });
        }
    }

}
