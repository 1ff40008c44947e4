/*
 * Backs the settings screen. It handles logging out behind its guard dialogs, checks for app
 * updates, saves the new-message voice and shake switches, and chooses which activity web page to
 * open. Logout is refused while VChatManager reports active sessions. The actual logout resets
 * session, cache, database and tracking state before routing to the login page. The version
 * fetched from the "appversion" service is cached in latestVersion, so later update checks skip
 * the request.
 */
package braberio.renvefen.com.mine.presenter;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.session.VChatManager;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;
import braberio.renvefen.com.framework.uibase.common.ConfigComponent;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.framework.upapp.AppUpdater;
import braberio.renvefen.com.framework.view.SwitchButton;
import braberio.renvefen.com.framework.view.loading.PromptDialog;
import braberio.renvefen.com.framework.web.WebActivity;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.entity.VersionEntity;
import braberio.renvefen.com.httpclient.entity.VipPrivilegesEntity;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.CheckNewVipExchageRsp;
import braberio.renvefen.com.httpclient.responseentity.VersionRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.imsocket.limit.GirlSendCountUtil;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.ui.activity.BinDingPhoneActivity;
import braberio.renvefen.com.mine.ui.activity.SettingActivity;
import braberio.renvefen.com.util.AppUtil;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;

public class SettingPresenter extends ConfigComponent {

    private SettingActivity activity;
    /**
     * Created on first need and reused on later calls, as is chattingDialog.
     */
    private PromptDialog exitDialog;


    /**
     * Version from the last successful "appversion" reply, null until then; checkUpdate fetches
     * again while it is null.
     */
    private VersionEntity latestVersion;
    private PromptDialog chattingDialog;

    public SettingPresenter(SettingActivity activity) {
        this.activity = activity;

    }


    /**
     * There are three outcomes. With active chat sessions, a notice dialog is shown and nothing
     * else happens, since both its listeners are empty. When the session user name and the user's
     * system name are both non-blank and differ, logout runs at once. In every other case,
     * including a missing UserInfo, exitDialog asks first: confirm opens BinDingPhoneActivity and
     * cancel logs out.
     */
    public void confirmLogout() {

        if (VChatManager.getInstance().hasActiveSessions()) {
            if (chattingDialog == null) {
                chattingDialog = new PromptDialog(activity);
            }
            chattingDialog.showWithCloseButton("还在蜜聊中，退出帐号前请先结束对话", new PromptDialog.PromptListener
                    () {
                @Override
                public void onConfirm() {
                }

                @Override
                public void onCancel() {
                }
            }, true, true, false);

            chattingDialog.setButtonTexts("取消","确定");


            return;
        }
        if (UserSession.getInstance().getUserInfo() != null && !StringUtils.isWhitespaceOnly(UserSession.getInstance().getUserName()) && !StringUtils
                .isWhitespaceOnly(UserSession.getInstance().getUserInfo().getSystemName
                        ()) && !UserSession.getInstance().getUserName().equals(UserSession
                .getInstance().getUserInfo().getSystemName())) {

            logout();
        } else {


            if (exitDialog == null) {
                exitDialog = new PromptDialog(activity);
            }

            exitDialog.showWithTitleBackground(activity.getResources()
                    .getString(MineResources.StringIds.exit_dialog_tv), new PromptDialog.PromptListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(activity, BinDingPhoneActivity.class);
                    activity.startActivity(intent);
                }

                @Override
                public void onCancel() {
                    logout();
                }
            }, true, -1, true);
        }


    }


    /**
     * Clears per-user state in a fixed sequence, then dispatches a login URI carrying
     * {"fromLogout":1}. Routing comes last, so the login page opens only after the session has
     * been cleared. If building or dispatching the URI throws, the exception is only printed, and
     * the state has already been reset.
     */
    public void logout() {

        //解除流量限制
        GirlSendCountUtil.dailyLimitReached = false;

        RenveFenApplication.getInstance().resumeTracking();

        //清除VIP 特权
        UserSession.getInstance().setVipPrivileges((VipPrivilegesEntity) null);

        NetworkManager.getInstance().clearSession();

        RenveFenApplication.getInstance().setReportEnabled(true);

        RenveFenApplication.getInstance().initTracking();

        RenveFenApplication.getInstance().onBackgroundStart();

        //清空缓存
        RenveFenApplication.getInstance().clearCache();

        RenveFenApplication.getInstance().setStateFlag(false);

        YSDaoMaster.getInstance().closeDao();

        UserSession.getInstance().clearUserData();

        //重置登录所需需要的标记
        UserSession.getInstance().resetFlags();

        VChatManager.getInstance().unregister();

        MobclickAgent.onKillProcess(activity);

        try {
            String loginUri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.ACCOUT_LOGIN, new JSONObject("{\"fromLogout\":1}"));
            UriRouter.getInstance().dispatch(activity, loginUri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The first call fetches the version and shows the update dialog from the reply. Once
     * latestVersion is cached, the dialog is shown from it directly, without a request.
     */
    public void checkUpdate() {
        if (latestVersion == null) {
            fetchVersion(true);
        } else {
            AppUpdater.showUpdateDialog(latestVersion, activity);
        }
    }

    /**
     * If the reply's versionCode is greater than the installed one, the screen shows "find new
     * version" plus the reply's version name. Otherwise, or with an empty body, it shows the
     * installed version name and hides the arrow. With needUpdate, the dialog is shown for any
     * non-null reply, newer or not. A failed or errored request changes nothing.
     */
    public void fetchVersion(final boolean needUpdate) {
        HashMap<String, String> params = new HashMap<>();
        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("appversion"), 2, params);

        sendRequest(requetParams, new BaseRspCallback<VersionRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(VersionRsp response, int id) {
                handleVersion(response, id);
            }

            public void handleVersion(VersionRsp rsp, int id) {
                super.onResponse(rsp, id);
                if (rsp != null && rsp.isSucc()) {
                    latestVersion = rsp.getBody();
                    if (latestVersion != null) {
                        if (latestVersion.versionCode > AppUtil.getVersionCode(activity)) {
                            //有新版本
                            activity.updateAppText.setText(activity.getResources().getString(MineResources.StringIds.find_new_version) + latestVersion.versionName);
                        } else {
                            activity.updateAppText.setText(activity.getResources().getString(MineResources.StringIds.new_version) + AppUtil.getVersionName(activity));

                            activity.updateArrow.setVisibility(View.GONE);
                        }
                        if (needUpdate) {
                            AppUpdater.showUpdateDialog(latestVersion, activity);
                        }
                    } else {
                        activity.updateAppText.setText(activity.getResources().getString(MineResources.StringIds.new_version) + AppUtil.getVersionName(activity));

                        activity.updateArrow.setVisibility(View.GONE);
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
     * Restores both switches from UserSession before attaching the listeners, so on the first call
     * the saved values are applied without going through saveSwitch and its toast; only later
     * changes are saved.
     */
    public void initSwitches() {


        if (UserSession.getInstance().isNewMsgVoiceEnabled()) {
            //设置开
            activity.voiceSwitch.setChecked(true);
        } else {
            //设置关
            activity.voiceSwitch.setChecked(false);
        }

        if (UserSession.getInstance().isNewMsgShakeEnabled()) {
            //设置开
            activity.shakeSwitch.setChecked(true);
        } else {
            //设置关
            activity.shakeSwitch.setChecked(false);
        }

        activity.voiceSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                saveSwitch(isChecked, true);
            }
        });

        activity.shakeSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                saveSwitch(isChecked, false);
            }
        });
    }

    /**
     * isVoice picks which UserSession flag is written. The toast joins that switch's name with the
     * open or close notice, for example the voice switch name followed by the open notice when
     * voice is turned on.
     */
    private void saveSwitch(boolean isChecked, boolean isVoice) {

        String temp;
        String value;
        if (isVoice) {
            UserSession.getInstance().setNewMsgVoiceEnabled(isChecked);

            temp = activity.getString(MineResources.StringIds.new_msg_switch_voice);

        } else {
            UserSession.getInstance().setNewMsgShakeEnabled(isChecked);

            temp = activity.getString(MineResources.StringIds.new_msg_switch_shake);
        }

        if (isChecked) {
            value = temp + activity.getString(MineResources.StringIds.mine_action_open_notice);

        } else {
            value = temp + activity.getString(MineResources.StringIds.mine_action_close_notice);
        }

        ToastUtils.showToast(activity, value);
    }


    /**
     * Asks the "check_new_vip_exchage" service which page to open. Only flag 2 opens the "active"
     * page. Flag 1, any other flag, an unsuccessful or empty reply and a network error all open
     * "new_active", so each reply or error opens one page.
     */
    public void checkVipExchange() {
        HashMap<String, String> params = new HashMap<>();

        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("check_new_vip_exchage"), 2, params);

        sendRequest(requetParams, new BaseRspCallback<CheckNewVipExchageRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(CheckNewVipExchageRsp response, int id) {
                handleVipExchange(response, id);
            }

            public void handleVipExchange(CheckNewVipExchageRsp rsp, int id) {
                super.onResponse(rsp, id);

                if (rsp != null && rsp.isSucc() && rsp.getBody() != null) {
                    if (rsp.getBody().getFlag() == 1) {

                        openNewActiveWeb();
                    } else if (rsp.getBody().getFlag() == 2) {
                        openActiveWeb();

                    } else {
                        openNewActiveWeb();
                    }
                } else {
                    openNewActiveWeb();

                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

                openNewActiveWeb();

            }


        });



    }

    /**
     * Both pages open in WebActivity under the same active_title string and differ only in the
     * service URL key.
     */
    private void openActiveWeb() {

        WebActivity.start(activity, UrlManager.getInstance().getServiceUrl("active"), activity.getString(MineResources.StringIds.active_title), true);
    }

    private void openNewActiveWeb() {
        WebActivity.start(activity, UrlManager.getInstance().getServiceUrl("new_active"), activity.getString(MineResources.StringIds.active_title),
                true);
    }
}
