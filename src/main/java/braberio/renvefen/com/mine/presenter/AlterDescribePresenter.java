/*
 * Lets the user edit their personal description. init fills the title bar and the edit box from
 * the session UserInfo and wires the title bar's right icon to save. save checks the text and
 * posts it with the stored sex and id to the user_preference_save service. On success the cached
 * UserInfo gets the new description and is saved back to the session, a ResumeEvent is broadcast
 * and the activity closes. init must run before save, because save reads the sex, userId and
 * userInfo fields that only init fills.
 */
package braberio.renvefen.com.mine.presenter;

import android.view.View;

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
import braberio.renvefen.com.mine.ui.activity.AlterDescribeActivity;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;

/**
 * 修改个人描述
 */
public class AlterDescribePresenter extends NetworkComponent {

    /**
     * sex and userId hold the session values as strings. They stay null when the session has no
     * user or the value is missing, and are then put into the request map as null.
     */
    private AlterDescribeActivity         activity;
    private String                        sex;
    private UserInfo                      userInfo;
    private String                        userId;

    public AlterDescribePresenter(AlterDescribeActivity activity){
        super();
        this.activity=activity;
    }

    public void init() {
        activity.titleBar.setTitle(activity.getResources().getString(
                MineResources.StringIds.alter_describe_title));
        // 显示右侧对钩
        activity.titleBar.getIvRight().setImageDrawable(
                activity.getResources().getDrawable(MineResources.Drawable2.title_right_image_selector));
        activity.titleBar.getIvRight().setVisibility(View.VISIBLE);

        if (UserSession.getInstance().getUserInfo() != null) {
            userInfo = UserSession.getInstance().getUserInfo();
            // Empty or whitespace-only text leaves the field blank; any other text is passed
            // through toHalfWidth before it is shown.
            if (!StringUtils.isWhitespaceOnly(userInfo.getDescribe())) {
                activity.describeEdit.setText(StringUtils.toHalfWidth(userInfo.getDescribe()));
            }

            // getD1Status returns a boxed value, so the null check guards the unboxing in the
            // comparisons. Status 2 and status 3 each show their own toast; other values show
            // nothing.
            if (userInfo.getD1Status() != null) {
                if (userInfo.getD1Status() == 2) {
                    ToastUtils.showToast(activity,activity.getString(MineResources.StringIds.describe_war));
                }

                if (userInfo.getD1Status() == 3) {
                    ToastUtils.showToast(activity,activity.getString(MineResources.StringIds.no_audit_txt));
                }
            }

            if (userInfo.getSex() != null) {
                // Appending "" turns the boxed value into its string form, e.g. sex 1 becomes "1".
                sex = userInfo.getSex() + "";
            }

            if (userInfo.getId() != null) {
                userId = userInfo.getId() + "";
            }
        }

        activity.titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    public void save() {
        final String describe = activity.describeEdit.getText().toString();
        // Whitespace-only input is refused with a toast before any request is built.
        if (StringUtils.isWhitespaceOnly(describe)) {
            ToastUtils.showToast(activity,activity.getString(MineResources.StringIds.describe_warr));
            return;
        }

        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("a69", sex); // 性别
        paramsMap.put("a34", userId); // 用户Id
        paramsMap.put("a17", describe); // 用户描述

        NetWorkRequetParams params = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("user_preference_save"), 2, paramsMap);

        sendRequest(params, new BaseRspCallback<AlterConditionRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(AlterConditionRsp rsp, int id) {
                // The response is null-checked here; on failure the screen stays open and only the
                // base callback handling runs.
                if (rsp != null && rsp.isSucc()) {
                    ToastUtils.showToast(activity,activity.getString(MineResources.StringIds.alter_describe_success));
                    // Writes the new text into the UserInfo read in init and persists it through
                    // saveUserInfo before the event is posted and the screen closes.
                    userInfo.setDescribe(describe);
                    UserSession.getInstance().saveUserInfo(userInfo);
                    EventBus.getDefault().post(new ResumeEvent());
                    activity.finish();
                }
                // The base handler runs for every response, after the success branch.
                super.onResponse(rsp, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }
}
