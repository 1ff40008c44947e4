/*
 * Drives the screen that shows the user's new-VIP exchange items and whether they can be redeemed.
 * loadExchangeStatus fetches the item list and hands it to the activity for display. It then hands
 * the list to dispatchExchangeResult. That method uses the launching intent to choose between a
 * code carried in the intent and a second server check (checkExchange). Both paths end in
 * updateExchangeView, which toggles the activity's rule and status texts. The other public methods
 * respond to user actions: starting an exchange, opening the activity web page, opening the
 * assistant chat, and a login-time check that reveals the right-hand text.
 */
package braberio.renvefen.com.mine.presenter;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import okhttp3.Call;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.daobase.db.entity.RecentChatEntity;
import braberio.renvefen.com.framework.session.AssistantUserInfo;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.framework.web.WebActivity;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.entity.NewVipExchangeStatusEntity;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.CheckNewVipExchageRsp;
import braberio.renvefen.com.httpclient.responseentity.GetNewVipExchangeStatusRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.ui.activity.NewExchangeFeeActivity;
import braberio.renvefen.com.mine.ui.activity.NewExchangeFeeTransitionActivity;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;

public class NewExchangeFeePresenter extends NetworkComponent {

    private NewExchangeFeeTransitionActivity activity;
    /**
     * Result code from whichever source ran last: the intent's "errorCode" extra or the body code
     * from checkExchange. updateExchangeView uses it to choose which message to show.
     */
    private int exchangeErrorCode;

    public NewExchangeFeePresenter(NewExchangeFeeTransitionActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs only after a successful status load, and does nothing if the activity has no intent.
     */
    private void dispatchExchangeResult(ArrayList<NewVipExchangeStatusEntity> newVipExchangeStatus) {
        if (activity.getIntent() != null) {
            String exchangeflag = UIInterpreterParam.getParamFromIntent(UIInterpreterParam.UIParam.EXCHANGE_FLAG, activity.getIntent());
            // A missing, blank or non-"1" flag uses the code passed in the intent, which defaults
            // to 0 when absent. Only the exact value "1" goes on to ask the server.
            if (StringUtils.isWhitespaceOnly(exchangeflag) || !exchangeflag.equals("1")) {
                exchangeErrorCode = activity.getIntent().getIntExtra("errorCode", 0);
                updateExchangeView(newVipExchangeStatus, exchangeErrorCode);
            } else {
                checkExchange(newVipExchangeStatus);
            }
        }
    }

    /**
     * Three outcomes. If at least one item has status 1 and errorCode is 200, the rule text is
     * shown. If such an item exists and errorCode is 1030, a fixed status message is shown
     * instead. Otherwise the screen shows the no-valid-order message and hides the right text.
     */
    private void updateExchangeView(ArrayList<NewVipExchangeStatusEntity> newVipExchangeStatus, int errorCode) {
        boolean hasOrder = false;

        // One entity with status 1 is enough. For example, statuses [0, 1, 0] give hasOrder =
        // true, and an empty list gives false.
        for (NewVipExchangeStatusEntity entity : newVipExchangeStatus) {
            if (entity.getStatus() == 1) {
                hasOrder = true;
                break;
            }
        }

        if (hasOrder && errorCode == 200) {
            activity.ruleText.setVisibility(View.VISIBLE);
            activity.statusText.setVisibility(View.GONE);
        } else if (hasOrder && errorCode == 1030) {
            activity.statusText.setText("请在每月1号来领取哦");
            activity.ruleText.setVisibility(View.GONE);
            activity.statusText.setVisibility(View.VISIBLE);
        } else {
            // Also covers hasOrder with any other code. For example, hasOrder is true with code 0
            // when the intent has no extra.
            activity.ruleText.setVisibility(View.GONE);
            activity.statusText.setVisibility(View.VISIBLE);
            activity.statusText.setText("很抱歉，您没有有效订单");
            activity.hideRightText();
        }
    }

    /**
     * 获取兑换
     */
    public void loadExchangeStatus() {
        // The loading dialog is dismissed in both onResponse and onError, so it never stays up
        // after the request ends.
        LoadingDialogHelper.showLoading(activity);
        HashMap<String, String> params = new HashMap<>();
        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("get_new_vip_exchange_status"), 2, params);
        sendRequest(requetParams, new BaseRspCallback<GetNewVipExchangeStatusRsp>(new FastJsonParser()) {

            @Override
            public void onResponse(GetNewVipExchangeStatusRsp entity, int id) {
                super.onResponse(entity, id);
                GetNewVipExchangeStatusRsp rsp = (GetNewVipExchangeStatusRsp) entity;
                LoadingDialogHelper.dismissLoading();
                // A failed or empty response dismisses the dialog but updates nothing on screen.
                if (rsp.isSucc()) {
                    if (null != rsp.getBody()) {
                        // The list is displayed before dispatch, so the activity has its items
                        // before the status text is chosen.
                        activity.showExchangeStatus(rsp.getBody());
                        dispatchExchangeResult(rsp.getBody());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialogHelper.dismissLoading();
            }
        });
    }

    /**
     * 兑换逻辑
     */
    public void goExchange() {
        // -1 is the sentinel for no selection. The first selected entry in the activity's list
        // wins.
        long id = -1;
        if (activity.exchangeStatusList != null) {
            for (NewVipExchangeStatusEntity newVipExchangeStatusEntity : activity.exchangeStatusList) {
                if (newVipExchangeStatusEntity.isHasSelect()) {
                    id = newVipExchangeStatusEntity.getId();
                    break;
                }
            }
        }
        if (id == -1) {
            ToastUtils.showToast(activity, "请先选择您要兑换的福利");
        } else {
            // The chosen id travels as a long extra named "exchangeId" to the exchange detail
            // screen.
            Intent intent = new Intent(activity, NewExchangeFeeActivity.class);
            intent.putExtra("exchangeId", id);
            activity.startActivity(intent);
        }
    }

    /**
     * 打开活动页
     */
    public void openActivePage() {
        WebActivity.start(activity,
                UrlManager.getInstance().getServiceUrl("new_active"),
                activity.getString(MineResources.StringIds.active_title),
                true);
    }

    /**
     * 打开聊天
     */
    public void openChat() {
        // Both the assistant and a locally stored recent-chat record for it must exist; otherwise
        // the method silently does nothing.
        AssistantUserInfo userInfo = UserSession.getInstance().getAssistant();//获取小助手
        if (userInfo != null) {
            RecentChatEntity entity = YSDaoMaster.getInstance().queryRecentChatByUserId(userInfo.getAssistantUserId(), false);
            if (entity != null) {
                Map<String, String> extParams = new HashMap<String, String>();
                extParams.put("chatId", entity.getUserId() + "");
                extParams.put("chatNickName", entity.getNickName());
                extParams.put("chatAvatarUrl", entity.getPhotoUrl());
                // The chat target's id, nickname and avatar are packed as JSON into a CHAT route
                // URI. The router resolves that URI to the chat screen.
                String chatUri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.CHAT, new JSONObject(extParams));
                UriRouter.getInstance().dispatch(activity, chatUri);
            }
        }
    }

    /**
     * Sent independently of loadExchangeStatus. The right text is only ever revealed here, when
     * the body flag equals 1, and never hidden.
     */
    public void checkExchangeForLogin() {
        HashMap<String, String> params = new HashMap<>();
        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("check_new_vip_exchage_for_login"), 2, params);
        sendRequest(requetParams, new BaseRspCallback<CheckNewVipExchageRsp>(new FastJsonParser()) {


            @Override
            public void onResponse(CheckNewVipExchageRsp entity, int id) {
                super.onResponse(entity, id);
                CheckNewVipExchageRsp rsp = (CheckNewVipExchageRsp) entity;
                if (rsp.isSucc() && null != rsp.getBody() && rsp.getBody().getFlag() == 1) {
                    activity.showRightText();
                }
            }

            @Override
            public void onError(Call call, Exception e,int id) {
                super.onError(call, e,id);

            }
        });
    }

    /**
     * Second path of dispatchExchangeResult, used when the intent flag is "1". The view is
     * refreshed only when the server's flag is 1; otherwise the screen keeps what
     * showExchangeStatus set.
     */
    public void checkExchange(ArrayList<NewVipExchangeStatusEntity> newVipExchangeStatus) {
        // The list is captured as a final local so that the asynchronous callback can pass it to
        // updateExchangeView.
        final ArrayList<NewVipExchangeStatusEntity> exchangeStatusEntities = newVipExchangeStatus;
        HashMap<String, String> params = new HashMap<>();
        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("check_new_vip_exchage"), 2, params);
        sendRequest(requetParams, new BaseRspCallback<CheckNewVipExchageRsp>(new FastJsonParser()) {

            @Override
            public void onResponse(CheckNewVipExchageRsp entity,int id) {
                super.onResponse(entity,id);
                CheckNewVipExchageRsp rsp = (CheckNewVipExchageRsp) entity;
                if (rsp.isSucc() && null != rsp.getBody() && rsp.getBody().getFlag() == 1) {
                    exchangeErrorCode = rsp.getBody().getCode();
                    updateExchangeView(exchangeStatusEntities, exchangeErrorCode);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

}
