/*
 * Drives the nearby voice-chat screens. It loads the chat list and the follow list from the
 * server, checks entries against the active user ids held by VChatManager, and passes the results
 * to the ChatListView or FollowListView set beforehand. A call starts in requestVChat, which stops
 * if a session is already active. loadChattingInfo then fills in price, label, remark and voice
 * URL, showCallDialog opens the call dialog and runs a pre-check, and connectVChat starts the
 * chat. Voice previews share one lazily built AudioPlayer and one running animation across
 * togglePlayback, stopPlayback, resetAnimation and release.
 */
package braberio.renvefen.com.nearby.vchat;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.daobase.db.entity.VChatEnity;
import braberio.renvefen.com.framework.media.AudioPlayer;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.session.VChatCallback;
import braberio.renvefen.com.framework.session.VChatManager;
import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;
import braberio.renvefen.com.framework.uibase.common.ConfigComponent;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.framework.view.StartVChatDialog;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.framework.view.loading.PromptDialog;
import braberio.renvefen.com.httpclient.HttpManager;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.alias.FileDownloadCallback;
import braberio.renvefen.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.ChattingInfoRsp;
import braberio.renvefen.com.httpclient.responseentity.FollowRsp;
import braberio.renvefen.com.httpclient.responseentity.VChatListRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.nearby.ResourceIds;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;

/**
 * vchat Presenter
 */

public class VChatPresenter extends ConfigComponent {

    /**
     * Used for dialogs, toasts and routing, and cast to Activity for the loading overlays, so it
     * must be an Activity or loadFollowList and loadChattingInfo throw ClassCastException.
     */
    private Context context;
    /**
     * Created on the first togglePlayback that is not stopping playback, and set back to null by
     * stopPlayback, so the next play builds a fresh player and listener.
     */
    private AudioPlayer player;

    /**
     * Must be set through setListView before loadVChatList responds, because the callbacks use it
     * without a null check.
     */
    private ChatListView listView;
    /**
     * Must be set through setFollowListView before loadFollowList responds, for the same reason.
     */
    private FollowListView followListView;
    /**
     * Diamond-shortage prompt, created once in showDiamondShortage and reused on later shortages.
     */
    private PromptDialog loadingDialog;
    /**
     * Holds only the most recent call dialog, because each showCallDialog replaces it;
     * dismissCallDialog therefore closes that latest one.
     */
    private StartVChatDialog callDialog;

    /**
     * Background animation of the image currently showing playback; it is reset to frame 0 and
     * cleared whenever playback stops, completes or fails.
     */
    private AnimationDrawable voiceAnimation;

    private boolean busy = false;

    public VChatPresenter(Context context) {
        super();
        this.context = context;
    }

    public void setListView(ChatListView listView) {
        this.listView = listView;
    }

    public void setFollowListView(FollowListView followListView) {
        this.followListView = followListView;
    }

    /**
     * Fetches the full chat list, sending listType as a95. A listType of 1 is shown as a refresh
     * and any other value as a further page.
     */
    public void loadVChatList(final int listType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("a95", String.valueOf(listType));

        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance()
                .getServiceUrl("vchat_all"), 2, params);
        sendRequest(requetParams, new BaseRspCallback<VChatListRsp>(new FastJsonParser()) {
            @Override
            public VChatListRsp parseNetworkResponse(Response response, int id) throws Exception {
                // parseNetworkResponse runs before onResponse, so every entity has its follow flag
                // set before the view sees it. The flag is true exactly when VChatManager holds
                // that chat id as an active user id.
                VChatListRsp listRsp = super.parseNetworkResponse(response, id);
                if (listRsp.isSucc() && listRsp.getBody() != null) {
                    for (VChatEnity chat : listRsp.getBody()) {
                        if (VChatManager.getInstance().containsActiveUserId(chat.getChatId())) {
                            chat.setFollow(true);
                        } else {
                            chat.setFollow(false);
                        }
                    }
                }
                return listRsp;
            }

            @Override
            public void onResponse(VChatListRsp response, int id) {
                super.onResponse(response, id);
                // When the body is missing the empty state is shown; an unsuccessful response that
                // still has a body leaves the current list untouched.
                if (response == null || !response.isSucc() || response.getBody() == null) {
                    if (response.getBody() == null) {
                        listView.showEmpty();
                    }
                    return;
                }

                if (response.getBody().size() > 0) {
                    // The server marks more pages with hasNext equal to 1; for example hasNext 0
                    // gives false, so the view stops paging.
                    boolean hasNext = response.hasNext == 1;
                    if (listType == 1) {
                        listView.showVChatList(response.getBody(), true, hasNext);
                    } else {
                        listView.showVChatList(response.getBody(), false, hasNext);
                    }
                } else {
                    listView.showEmpty();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    /**
     * Shows a blocking loading message first. Both onResponse and onError dismiss it, so every
     * finished request clears it.
     */
    public void loadFollowList(final int listType) {
        LoadingDialogHelper.showLoadingWithMessage((Activity)context, "正在加载中...");
        HashMap<String, String> params = new HashMap<>();
        params.put("a95", String.valueOf(listType));

        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance()
                .getServiceUrl("vchat_follow_list"), 2, params);
        sendRequest(requetParams, new BaseRspCallback<VChatListRsp>(new FastJsonParser()) {
            @Override
            public VChatListRsp parseNetworkResponse(Response response, int id) throws Exception {
                VChatListRsp listRsp = super.parseNetworkResponse(response, id);
                if (listRsp.isSucc() && listRsp.getBody() != null) {
                    // Merges locally stored follows into the server result. Each stored entity
                    // whose chat id is missing from the body is appended. Example: the server
                    // returns ids 3 and 5 and the store holds 5 and 8, so the body becomes 3, 5,
                    // 8.
                    List<VChatEnity> vChatEnitys = YSDaoMaster.getInstance().queryVChatFollow();
                    for (VChatEnity enity : vChatEnitys) {
                        boolean isContain = false;
                        for (VChatEnity chat : listRsp.getBody()) {
                            if (chat.getChatId() == enity.getChatId()) {
                                isContain = true;
                                break;
                            }
                        }
                        if (!isContain) {
                            listRsp.getBody().add(enity);
                        }
                    }

                    // Keeps only entries that VChatManager reports as active and marks them
                    // followed. Removal goes through the iterator to avoid a
                    // ConcurrentModificationException. Continuing the example, if only 5 and 8 are
                    // active, the list becomes 5 and 8.
                    Iterator<VChatEnity> iterator = listRsp.getBody().iterator();
                    while (iterator.hasNext()) {
                        VChatEnity chat = iterator.next();
                        if (VChatManager.getInstance().containsActiveUserId(chat.getChatId())) {
                            chat.setFollow(true);
                        } else {
                            iterator.remove();
                        }
                    }
                }
                return listRsp;
            }

            @Override
            public void onResponse(VChatListRsp response, int id) {
                super.onResponse(response, id);
                LoadingDialogHelper.dismissLoading();
                // The empty state is shown only for listType 1. For other types, a failed response
                // just returns, while an empty or missing body still reaches showFollowList, so
                // the view must cope with an empty or null list.
                if (response == null || !response.isSucc()) {
                    if (listType == 1) {
                        followListView.onEmpty();
                    }
                    return;
                } else if (response.getBody() == null || response.getBody().size() == 0){
                    if (listType == 1) {
                        followListView.onEmpty();
                        return;
                    }
                }

                boolean hasNext = response.hasNext == 1;
                if (listType == 1) {
                    followListView.showFollowList(response.getBody(), true, hasNext);
                } else {
                    followListView.showFollowList(response.getBody(), false, hasNext);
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
     * Follows or unfollows the user sent as a34, choosing between two service URLs by the follow
     * flag. Toasts appear only for follow requests, so a failed unfollow gives the user no
     * message.
     */
    public void follow(long userId, final boolean follow, final FollowCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("a34", String.valueOf(userId));

        String url = follow ? UrlManager.getInstance()
                .getServiceUrl("vchat_follow") : UrlManager.getInstance()
                .getServiceUrl("vchat_unfollow");

        NetWorkRequetParams requetParams = new NetWorkRequetParams(url, 2, params);
        sendRequest(requetParams, new BaseRspCallback<FollowRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(FollowRsp response, int id) {
                super.onResponse(response, id);
                // The callback fires only when the request succeeds and the body flag is true.
                // Every other outcome, including onError, skips the callback.
                if (response != null && response.isSucc()) {
                    if (response.isBody()) {
                        if (follow) {
                            // 关注操作才提示
                            ToastUtils.showToast(RenveFenApplication.getInstance(), "关注成功");
                        }
                        if (callback != null) {
                            callback.onConfirmed();
                        }
                    } else {
                        if (follow) {
                            ToastUtils.showToast(RenveFenApplication.getInstance(), "关注失败");
                        }
                    }
                } else {
                    if (follow) {
                        ToastUtils.showToast(RenveFenApplication.getInstance(), "关注失败");
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (follow) {
                    ToastUtils.showToast(RenveFenApplication.getInstance(), "关注失败");
                }
            }
        });
    }

    public interface FollowCallback {
        void onConfirmed();
    }

    public interface VoicePathCallback {
        void onPathReady(String path);
    }

    /**
     * Takes the last path segment as the local file name; for example, a path ending in v/abc.amr
     * gives abc.amr, and a path without a slash is used whole. If that file exists in the app's
     * external voice directory, it plays at once. Otherwise the file is downloaded there and the
     * callback receives the saved path, leaving playback to the caller. When the external
     * directory is unavailable, nothing happens.
     */
    public void playVoice(final VoicePathCallback callback, String voicePath, ImageView voiceView) {
        // 传回来的是一个全路径, 先需要取到文件名
        String fileName = voicePath.substring(voicePath.lastIndexOf("/") + 1, voicePath.length());
        File file = new File(context.getExternalFilesDir("voice"), fileName);

        if (file != null && file.isFile() && file.exists()) {
            // 本地已经有相同文件名的文件
            // 直接播放本地文件
            togglePlayback(file.getAbsolutePath(), voiceView);
        } else {
            // 然后再把音频文件下载下来
            File dest = context.getExternalFilesDir("voice");
            if (dest != null){
                HttpManager.get().setUrl(voicePath).build().enqueue(new FileDownloadCallback
                        (dest.getAbsolutePath(), fileName) {
                    @Override
                    public void onResponse(Object response, int id) {
                        // The download callback receives the saved File. A null result or an error
                        // shows the download-failed toast and never calls the callback.
                        File file = (File) response;
                        LoadingDialogHelper.dismissLoading();
                        if (file != null) {
                            callback.onPathReady(file.getAbsolutePath());
                        } else {
                            ToastUtils.showToast(context, "语音下载失败");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingDialogHelper.dismissLoading();
                        ToastUtils.showToast(context, "语音下载失败");
                    }
                });
            }
        }
    }

    /**
     * Sends the target user id as p2. On success it copies price, label, remark and voice URL into
     * the entity. The call dialog opens after success, failure or error alike, so a call can go on
     * with whatever data the entity already holds.
     */
    private void loadChattingInfo(final VChatEnity enity) {
        LoadingDialogHelper.showLoading((Activity)context);
        HashMap<String, String> params = new HashMap<>();

        params.put("p2", "" + enity.getUserId());

        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance()
                .getServiceUrl("chatting_info"), 2, params);
        sendRequest(requetParams, new BaseRspCallback<ChattingInfoRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(ChattingInfoRsp response, int id) {
                super.onResponse(response, id);
                LoadingDialogHelper.dismissLoading();
                if (response != null && response.isSucc() && response.getBody() != null) {
                    enity.setPrice(response.getBody().getPrice());
                    enity.setLabel(response.getBody().getLabel());
                    enity.setRemark(response.getBody().getRemark());
                    enity.setVoiceUrl(response.getBody().getUrl());
                }
                showCallDialog(enity);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialogHelper.dismissLoading();
                showCallDialog(enity);
            }
        });
    }

    private void showCallDialog(final VChatEnity enity) {
        // The cancel path stops the robot busy timer and the call timeout and sets start-pending.
        // This keeps a late pre-check success from connecting. It then removes this user's session
        // and reports a counter event labelled with the user id and chat id.
        callDialog = new StartVChatDialog(context);
        callDialog.setCancelCallback(new StartVChatDialog.CancelCallback() {
            @Override
            public void onCancel() {
                VChatManager.getInstance().cancelRobotBusyTimer();
                VChatManager.getInstance().setStartPending(true);
                VChatManager.getInstance().cancelCallTimeout();
                VChatManager.getInstance().removeSession(enity.getUserId(), false);

                RenveFenApplication.getInstance().reportCounterWithLabel("" + enity.getUserId(),
                                6003, "",
                        enity.getChatId(), 0L);
            }
        });
        callDialog.show();
        callDialog.bindData(enity);

        // The pre-check runs while the dialog is showing. On success, the chat connects only if
        // start-pending is unset, for example because the user has not cancelled in the meantime.
        VChatManager.getInstance().preCheckVChat(UserSession.getInstance().getUserId(), enity
                .getChatId(), new VChatCallback() {
            @Override
            public void onSuccess(Object response) {
                if (!VChatManager.getInstance().isStartPending()) {
                    connectVChat(enity.getChatId(), enity.getUserId(), enity.getNickName(), enity
                            .getPhotoUrl(), enity.getPrice());
                    // This runs after connectVChat has been called. The busy timer therefore runs
                    // alongside the started call, and only for entities whose user type is not 1.
                    if (enity.getUserType() != 1) {
                        if (new Random().nextBoolean()) {
                            // 50%机率提示忙碌
                            VChatManager.getInstance().startRobotBusyTimer(enity.getUserId(),
                                    UserSession.getInstance().getUserId());
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // 出现异常如钻石不足等情况，关闭弹框
                dismissCallDialog();
                // Any other error code just closes the dialog with no message.
                if (errorCode == 5001) {
                    // 钻石不足
                    showDiamondShortage();
                }
            }
        });
    }

    /**
     * Starts the whole call flow: loadChattingInfo, then showCallDialog, then connectVChat. Only
     * one session may be active at a time.
     */
    public void requestVChat(Context context, final VChatEnity enity) {
        // 检查是否还有正在通话的美女，同时只能开启一个会话
        if (VChatManager.getInstance().hasActiveSessions()) {
            ToastUtils.showToast(this.context, "您已经有美女在蜜聊啦");
        } else {
            loadChattingInfo(enity);
        }
    }

    /**
     * Builds the shortage message from the chat_profit_min_time value in chat_enum, falling back
     * to 2 minutes when that value is missing or only whitespace. Confirm routes to the diamond
     * page with isFrom set to 1, and cancel does nothing.
     */
    private void showDiamondShortage() {
        if (loadingDialog == null) {
            loadingDialog = new PromptDialog(context);
        }
        SystemParamsEnumEntity paramsEnumEntity = UserSession.getInstance().findEnumByCode
                ("chat_enum", "chat_profit_min_time");
        String content = "您的钻石余额不足";
        if (paramsEnumEntity != null && !StringUtils
                .isWhitespaceOnly(paramsEnumEntity.getEnumValue())) {
            content = content + "聊天" + paramsEnumEntity.getEnumValue() + "分钟，请先充值";
        } else {
            content = content + "聊天2分钟，请先充值";
        }

        loadingDialog.showWithCloseButton(content, new PromptDialog.PromptListener() {
                    @Override
                    public void onConfirm() {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("isFrom", "1");
                        String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath
                                .MINE_DIAMOND, new JSONObject(params));
                        UriRouter.getInstance().dispatch(context, uri);
                    }

                    @Override
                    public void onCancel() {
                    }
                }, false, false, false);
        // Button texts are set after the dialog is shown; the first button gets an empty text and
        // the second gets the recharge label.
        loadingDialog.setButtonTexts("", "去充值");
    }

    public void dismissCallDialog() {
        if (callDialog != null && callDialog.isShowing()) {
            callDialog.dismiss();
        }
    }

    /**
     * A tap while the player is playing stops and releases it, so a second tap acts as stop.
     * Otherwise it lazily creates the player, plays the URL, resets any previous animation to
     * frame 0 and starts this view's animation in a loop. The view background must be an
     * AnimationDrawable or the cast fails. A blank URL plays nothing, though the player is still
     * created.
     */
    public void togglePlayback(String voiceUrl, ImageView voiceImageView) {
        if (player != null && player.isPlaying()) {
            stopPlayback();
        } else {
            if (player == null) {
                player = new AudioPlayer();
                // Completion and error both stop the animation, so the icon returns to frame 0
                // when audio ends. A pause changes nothing.
                player.setListener(new AudioPlayer.AudioPlayerListener() {
                    @Override
                    public void onPlayCompleted(int errorCode, String msg) {
                        resetAnimation();
                    }

                    @Override
                    public void onPlayError(int errorCode, String msg) {
                        resetAnimation();
                    }

                    @Override
                    public void onPlayPaused(int errorCode, String msg) {

                    }
                });
            }

            if (!StringUtils.isWhitespaceOnly(voiceUrl)) {
                player.play(voiceUrl);
                if (voiceAnimation != null) {
                    voiceAnimation.stop();
                    voiceAnimation.selectDrawable(0);
                }
                voiceAnimation = (AnimationDrawable) voiceImageView.getBackground();
                voiceAnimation.setOneShot(false);
                voiceAnimation.start();
            }
        }
    }

    /**
     * Pauses before releasing. The field is set to null even when the player was already null, so
     * togglePlayback always rebuilds it next time.
     */
    private void stopPlayback() {
        if (player != null) {
            player.pause();
            player.release();
        }
        player = null;
        resetAnimation();
    }

    private void resetAnimation() {
        if (voiceAnimation != null) {
            voiceAnimation.stop();
            voiceAnimation.selectDrawable(0);
        }
        voiceAnimation = null;
    }

    /**
     * Teardown hook for the owning screen: it releases the player and stops any running animation.
     */
    public void release() {
        if (player != null) {
            player.release();
        }
        resetAnimation();
    }

    /**
     * In both view interfaces, isRefresh true means replace the shown list and false means append
     * a page.
     */
    public interface ChatListView{
        void showVChatList(List<VChatEnity> vchats, boolean isRefresh, boolean hasNext);

        void showEmpty();
    }

    public interface FollowListView{
        void showFollowList(List<VChatEnity> vchats, boolean isRefresh, boolean hasNext);

        void onEmpty();
    }

    /**
     * Starts the chat with the logged-in user as caller. On success it closes the dialog and
     * routes to the chat page, passing receiverUserId as chatId together with the nickname and
     * avatar. On failure it always closes the dialog, and only the codes checked below show a
     * prompt.
     */
    private void connectVChat(final long chatId, final long receiverUserId, final String
            nickName, final String photoUrl, int callPrice) {

        VChatManager.getInstance().startVChat(UserSession.getInstance().getUserId(), receiverUserId,
                chatId,  callPrice, new VChatCallback() {
            @Override
            public void onSuccess(Object response) {
                dismissCallDialog();
                // 跳转到VChat页面
                HashMap<String, String> params = new HashMap<>();
                params.put("chatId", "" + receiverUserId);
                params.put("chatNickName", nickName);
                params.put("chatAvatarUrl", photoUrl);
                String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath
                        .VCHAT, new JSONObject(params));
                UriRouter.getInstance().dispatch(context, uri);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                dismissCallDialog();
                if (errorCode == 7001) {
                    // 超时提示
                    PromptDialog startFailedDialog = new PromptDialog(context);
                    startFailedDialog.showWithCloseButton(context
                                    .getString(ResourceIds.StringIds.vchat_timeout_msg), null, false,
                            false, false);
                    startFailedDialog.setButtonTexts("",
                            context.getString(ResourceIds.StringIds.vchat_failed_btn));
                    startFailedDialog.setTitle(context.getString(ResourceIds.StringIds
                            .vchat_start_failed_title));
                } else if (errorCode == 6005) {
                    // 拒绝提示
                    PromptDialog startFailedDialog = new PromptDialog(context);
                    startFailedDialog.showWithCloseButton(context
                                    .getString(ResourceIds.StringIds.vchat_refuse_msg), null, false,
                            false, false);
                    startFailedDialog.setButtonTexts("",
                            context.getString(ResourceIds.StringIds.vchat_failed_btn));
                    startFailedDialog.setTitle(ResourceIds.StringIds.vchat_start_failed_title);
                } else if (errorCode == 7001) {
                    PromptDialog startFailedDialog = new PromptDialog(context);
                    startFailedDialog.showWithCloseButton(context
                                    .getString(ResourceIds.StringIds.vchat_timeout_msg), null, false,
                            false, false);
                    startFailedDialog.setButtonTexts("",
                            context.getString(ResourceIds.StringIds.vchat_failed_btn));
                    startFailedDialog.setTitle(ResourceIds.StringIds.vchat_start_failed_title);
                }
            }
        });
    }
}
