/*
 * Drives a screen showing the user's own per-minute priced chat offer. loadChattingInfo fetches
 * the offer, stores it in UserSession, and renders it through showChattingInfo, which also starts
 * loadPriceRegion to fill the price ceiling later. The action methods read the shared
 * chattingInfo; toggleChattingStatus and requestOpenChatting dereference it without a null check,
 * so a successful load must come first. Voice playback shares mediaPlayer, voiceAnimation and
 * voiceUrl across toggleVoice, playVoice, downloadVoice, pauseVoice and stopVoice: a file cached
 * under the external "voice" directory plays directly, otherwise it is downloaded first.
 */
package braberio.renvefen.com.mine.presenter;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;
import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.framework.chat.VipTextHelper;
import braberio.renvefen.com.framework.event.FetchEvent;
import braberio.renvefen.com.framework.media.AudioPlayer;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.session.VChatManager;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.framework.view.loading.PromptDialog;
import braberio.renvefen.com.httpclient.HttpManager;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.alias.FileDownloadCallback;
import braberio.renvefen.com.httpclient.entity.ChattingInfo;
import braberio.renvefen.com.httpclient.entity.ChattingPriceRegion;
import braberio.renvefen.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.ChattingInfoRsp;
import braberio.renvefen.com.httpclient.responseentity.ChattingPriceRegionRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.imageloader.image.DisplayOptions;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.mine.MineResources.Color;
import braberio.renvefen.com.mine.MineResources.DrawableIds;
import braberio.renvefen.com.mine.MineResources.LayoutIds;
import braberio.renvefen.com.mine.MineResources.StringIds;
import braberio.renvefen.com.mine.flowlayout.FlowLayout;
import braberio.renvefen.com.mine.flowlayout.FlowLayoutAdapter;
import braberio.renvefen.com.mine.ui.activity.MineChattingActivity;
import braberio.renvefen.com.mine.ui.activity.MineChattingRecordActivity;
import braberio.renvefen.com.mine.ui.activity.MineReleaseChattingActivity;
import braberio.renvefen.com.mine.ui.activity.MyIncomeActivity;
import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;

/**
 * 密聊实现类
 */
public class ChattingController extends NetworkComponent {

    /**
     * Owning activity; every view written here and every dialog or page opened here belongs to it.
     */
    private MineChattingActivity activity;

    /**
     * Last successfully loaded offer; null until loadChattingInfo succeeds, then read by the
     * rendering, voice, status and close-reason methods.
     */
    private ChattingInfo chattingInfo;

    /**
     * Result of loadPriceRegion, also copied into UserSession; may be null if the response body
     * was null.
     */
    private ChattingPriceRegion priceRegion;

    /**
     * Backing list for the label flow layout adapter. It is cleared only when a new non-blank
     * label string arrives, so a blank label leaves earlier entries in place.
     */
    private List<String> labels = new ArrayList<>();

    /**
     * Created lazily by playVoice and set back to null only by stopVoice; pauseVoice keeps the
     * instance.
     */
    private AudioPlayer mediaPlayer;

    /**
     * Set to the remote url while rendering, then replaced by the local file path whenever
     * playback starts.
     */
    private String voiceUrl;

    /**
     * Reused by showMessageDialog for every plain message, despite the name.
     */
    private PromptDialog loadingDialog;


    /**
     * Reused confirmation dialog shown before closing the offer.
     */
    private PromptDialog closeDialog;

    /**
     * Background animation of the voice button while playback runs; null when idle.
     */
    private AnimationDrawable voiceAnimation;

    /**
     * Read once at construction, so later changes to the session's "chat_label" list are not seen
     * by this controller.
     */
    private List<SystemParamsEnumEntity> labelEnums;

    public ChattingController(MineChattingActivity activity) {
        this.activity = activity;
        this.labelEnums = UserSession.getInstance().getEnumList("chat_label");
    }

    /**
     * 获取密聊数据
     *
     * @param isPager 为 true 时不显示加载框
     */
    public void loadChattingInfo(final boolean isPager) {

        // The same isPager flag guards the dismiss in both callbacks, so a dialog is only
        // dismissed when this call showed one.
        if (!isPager) {
            LoadingDialogHelper.showLoadingWithDefaultMessage(activity);
        }

        HashMap<String, String> params = new HashMap<>();
        // Sends an empty parameter map to the service url registered as "chatting_info"; the 2 is
        // passed as given.
        NetWorkRequetParams reqParams = new NetWorkRequetParams(UrlManager.getInstance()
                .getServiceUrl("chatting_info"), 2, params);
        sendRequest(reqParams, new BaseRspCallback<ChattingInfoRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(ChattingInfoRsp response, int id) {
                handleChattingInfo(response, id);
            }

            public void handleChattingInfo(ChattingInfoRsp chattingInfoRsp, int id) {
                // The base callback sees the response before this controller handles it.
                super.onResponse(chattingInfoRsp, id);

                if (!isPager) {
                    LoadingDialogHelper.dismissLoading();
                }

                // A null response or one without the success flag shows a toast and closes the
                // activity, so the screen never stays open without data.
                if (chattingInfoRsp != null && chattingInfoRsp.isSucc()) {
                    chattingInfo = chattingInfoRsp.getBody();
                    // The same instance is stored as both the current and the old chatting info.
                    UserSession.getInstance().setChattingInfo(chattingInfo);
                    UserSession.getInstance().setOldChattingInfo(chattingInfo);
                    showChattingInfo();
                } else {

                    ToastUtils.showToast(activity, "密聊信息获取失败");
                    activity.finish();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

                if (!isPager) {
                    LoadingDialogHelper.dismissLoading();
                }
                // A network error ends exactly like a failed response.
                ToastUtils.showToast(activity, "密聊信息获取失败");
                activity.finish();
            }
        });
    }

    /**
     * 展示密聊信息
     */
    private void showChattingInfo() {

        // The user header is filled from the session even if chattingInfo is null.
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        if (userInfo != null) {
            VipTextHelper.setVipText(activity, activity.nickNameView, userInfo.getNickName(),
                    UserSession.getInstance().isVip(), userInfo.getVipLable());
            ImageManager.getInstance().display(activity.avatarView, userInfo.getPhotoUrl(),
                    new DisplayOptions.Builder().setCircle(true).setPlaceholderResId(DrawableIds.ranking_loading_bg).
                            setLoadingResId(DrawableIds.ranking_loading_bg).build());
        }

        if (chattingInfo != null) {
            // The price region is requested on every render; it arrives asynchronously and writes
            // priceRegionView on its own.
            loadPriceRegion();
            if (!StringUtils.isWhitespaceOnly(chattingInfo.getLabel())) {
                // Labels are hyphen separated: "a-b" becomes the two codes "a" and "b".
                String[] chatLabels = chattingInfo.getLabel().split("-");
                if (labels.size() > 0) {
                    labels.clear();
                }
                for (String s : chatLabels) {
                    labels.add(s);
                }
            }

            activity.labelFlowLayout.setMaxSelectCount(0);
            // A new adapter over the shared labels list is installed on every render.
            activity.labelFlowLayout.setAdapter(new FlowLayoutAdapter<String>(labels) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(activity).
                            inflate(LayoutIds.items_mine_chatting_label, parent, false);

                    // Every enum entry is scanned; a code with no matching entry that has a
                    // non-blank name keeps the layout's default text, and if several match the
                    // last one wins.
                    if (labelEnums != null) {
                        for (SystemParamsEnumEntity enu : labelEnums) {
                            if (enu != null && s.equals(enu.getEnumValue()) && !StringUtils.isWhitespaceOnly(enu.getEnumName())) {
                                tv.setText(enu.getEnumName());
                            }
                        }
                    }
                    return tv;
                }
            });

            // Status 1 and 2 swap the texts of the two buttons; any other status leaves both texts
            // as they were.
            if (chattingInfo.getStatus() == 1) {
                activity.actionButton.setText(activity.getString(StringIds.mine_action_close_notice));
                activity.secondaryActionButton.setText(activity.getString(StringIds.mine_action_open_notice));
                activity.closedTipView.setVisibility(View.GONE);
            } else if (chattingInfo.getStatus() == 2) {
                activity.actionButton.setText(activity.getString(StringIds.mine_action_open_notice));
                activity.secondaryActionButton.setText(activity.getString(StringIds.mine_action_close_notice));
            }

            // Status 2 with close type 2 or 3 hides both buttons and shows the closed tip; these
            // are the same close types showCloseReason explains. Every other case shows both
            // buttons and hides the tip.
            if (chattingInfo.getStatus() == 2 && (chattingInfo.getColseType() == 2 || chattingInfo.getColseType() == 3)) {
                activity.actionButton.setVisibility(View.GONE);
                activity.closeButtonView.setVisibility(View.GONE);
                activity.closedTipView.setVisibility(View.VISIBLE);
            } else {
                activity.actionButton.setVisibility(View.VISIBLE);
                activity.closeButtonView.setVisibility(View.VISIBLE);
                activity.closedTipView.setVisibility(View.GONE);
            }

            // A zero price leaves the view's existing text; a price of 5 shows "5钻/分钟".
            if (chattingInfo.getPrice() != 0) {
                activity.priceView.setText(chattingInfo.getPrice() + "钻/分钟");
            }

            // A non-blank url shows the voice row. toggleVoice does not use voiceUrl for its
            // lookup; it recomputes the file name from chattingInfo.
            if (!StringUtils.isWhitespaceOnly(chattingInfo.getUrl())) {
                voiceUrl = chattingInfo.getUrl();
                activity.voiceLayout.setVisibility(View.VISIBLE);

                // Voice status 1 hides the badge, 2 and 3 show the two status strings in white and
                // red, anything else hides it.
                if (chattingInfo.getVoiceStatus() == 1) {
                    activity.voiceStatusView.setVisibility(View.GONE);
                } else if (chattingInfo.getVoiceStatus() == 2) {
                    activity.voiceStatusView.setVisibility(View.VISIBLE);
                    activity.voiceStatusView.setText(activity.getString(StringIds.mine_msg_chatting_status_one));
                    activity.voiceStatusView.setTextColor(activity.getResources().getColor(Color.White_B));
                } else if (chattingInfo.getVoiceStatus() == 3) {
                    activity.voiceStatusView.setVisibility(View.VISIBLE);
                    activity.voiceStatusView.setText(activity.getString(StringIds.mine_msg_chatting_status_two));
                    activity.voiceStatusView.setTextColor(activity.getResources().getColor(Color.Red_A));
                } else {
                    activity.voiceStatusView.setVisibility(View.GONE);
                }

                // Duration is shown with a ” suffix, e.g. 12 gives "12”"; zero leaves the old
                // text.
                if (chattingInfo.getTimelength() != 0) {
                    activity.durationView.setText(chattingInfo.getTimelength() + "”");
                }
            } else {
                // Without a voice url, the duration view gets a default string and the whole row
                // is hidden.
                activity.voiceLayout.setVisibility(View.GONE);
                activity.durationView.setText(activity.getString(StringIds.chat_msg_wxOrqq_dft));
                activity.voiceStatusView.setVisibility(View.GONE);
            }

            if (!StringUtils.isWhitespaceOnly(chattingInfo.getRemark())) {
                activity.remarkView.setText(chattingInfo.getRemark());
            }

            // The remark gives up the badge width plus 10 dp: 94 dp margin with no badge, 159 = 94
            // + 55 + 10 with the 55 dp badge, 186 = 94 + 82 + 10 with the 82 dp badge. The
            // fallback branch does not reset the remark width.
            if (chattingInfo.getR1status() == 1) {
                activity.tagStatusView.setVisibility(View.GONE);
                activity.remarkView.setMaxWidth(DeviceInfo.getScreenWidth(activity) - DeviceInfo.dpToPx(activity, 94.0F));
            } else if (chattingInfo.getR1status() == 2) {
                activity.tagStatusView.setVisibility(View.VISIBLE);
                activity.tagStatusView.setText(activity.getString(StringIds.mine_msg_chatting_status_one));
                activity.tagStatusView.setTextColor(activity.getResources().getColor(Color.White_B));
                activity.remarkView.setMaxWidth(DeviceInfo.getScreenWidth(activity) - DeviceInfo.dpToPx(activity, 159.0F));
                activity.tagStatusView.setMaxWidth(DeviceInfo.dpToPx(activity, 55.0F));
            } else if (chattingInfo.getR1status() == 3) {
                activity.tagStatusView.setVisibility(View.VISIBLE);
                activity.tagStatusView.setText(activity.getString(StringIds.mine_msg_chatting_status_two));
                activity.tagStatusView.setTextColor(activity.getResources().getColor(Color.Red_A));
                activity.remarkView.setMaxWidth(DeviceInfo.getScreenWidth(activity) - DeviceInfo.dpToPx(activity, 186.0F));
                activity.tagStatusView.setMaxWidth(DeviceInfo.dpToPx(activity, 82.0F));
            } else {
                activity.tagStatusView.setVisibility(View.GONE);
            }

            activity.peopleCountView.setText(chattingInfo.getNum() + "人");
            // allTimes is in seconds and is formatted in GMT so no device zone offset is added:
            // 3725 s becomes 3,725,000 ms and "01:02:05". HH is hour of day, so 90000 s wraps to
            // "01:00:00".
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            String totalTime = sdf.format(chattingInfo.getAllTimes() * 1000L);
            activity.durationTimeView.setText("" + totalTime);
            activity.couponsView.setText(chattingInfo.getAllCoupons() + "礼券点");
            SpannableString ss = new SpannableString("(" + chattingInfo.getAwaitCoupons() + "礼券可兑换)");
            // The suffix "礼券可兑换)" is six characters, so the span from 1 to length minus 6 colors
            // only the number: for 12 the text "(12礼券可兑换)" has length 9 and the span covers
            // indexes 1 to 3, "12".
            ss.setSpan(new ForegroundColorSpan(activity.getResources().getColor(Color.Red_A)), 1, ss.length() - 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            activity.awaitCouponsView.setText(ss);
            // A zero score leaves the view's existing text.
            if (chattingInfo.getScore() != 0) {
                activity.scoreView.setText(chattingInfo.getScore() + "分");
            }
        }
    }

    /**
     * 跳转到密聊记录
     */
    public void openChattingRecord() {
        Intent intent = new Intent(activity, MineChattingRecordActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 跳转到密聊修改页
     */
    public void openReleaseChatting() {

        // While any voice-chat session is active, editing is refused with a message; otherwise the
        // edit page opens with fromType 1.
        if (VChatManager.getInstance().hasActiveSessions()) {
            showMessageDialog("您正在密聊，暂无法修改");
        } else {
            Intent intent = new Intent(activity, MineReleaseChattingActivity.class);
            intent.putExtra("fromType", 1);
            activity.startActivity(intent);
        }
    }

    /**
     * 跳转到我的收入
     */
    public void openIncome() {
        Intent intent = new Intent(activity, MyIncomeActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 获取密聊价格区间
     */
    private void loadPriceRegion() {
        HashMap<String, String> params = new HashMap<>();

        // The offer id goes in as "a34" only when non-zero; with no loaded offer or id 0 the
        // request goes out with an empty map.
        if (chattingInfo != null && chattingInfo.getId() != 0) {
            params.put("a34", chattingInfo.getId() + "");
        }

        NetWorkRequetParams reqParams = new NetWorkRequetParams(UrlManager.getInstance()
                .getServiceUrl("chatting_price_region"), 2, params);
        sendRequest(reqParams, new BaseRspCallback<ChattingPriceRegionRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(ChattingPriceRegionRsp response, int id) {
                handlePriceRegion(response, id);
            }

            public void handlePriceRegion(ChattingPriceRegionRsp chattingPriceRegionRsp, int id) {
                super.onResponse(chattingPriceRegionRsp, id);

                if (chattingPriceRegionRsp != null && chattingPriceRegionRsp.isSucc()) {
                    // The body is stored even when null, and the session receives it either way;
                    // the view is only updated for a non-zero price, e.g. 20 gives
                    // "(可用价格上限20钻/分钟)".
                    priceRegion = chattingPriceRegionRsp.getBody();

                    if (priceRegion != null && priceRegion.getPrice() != 0) {
                        activity.priceRegionView.setText("(可用价格上限" + priceRegion.getPrice() + "钻/分钟)");
                    }
                    UserSession.getInstance().setChattingPriceRegion(priceRegion);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request leaves priceRegion and the view unchanged.
                super.onError(call, e, id);
            }
        });
    }

    private void playVoice(String path) {
        // The player and its listener are set up once; error and completion only reset the
        // animation, keeping the player for reuse.
        if (mediaPlayer == null) {
            mediaPlayer = new AudioPlayer();
            mediaPlayer.setListener(new AudioPlayer.AudioPlayerListener() {
                @Override
                public void onPlayPaused(final int position, final String path) {

                }

                @Override
                public void onPlayError(final int position, final String path) {
                    releaseVoice();
                }

                @Override
                public void onPlayCompleted(final int position, final String path) {
                    releaseVoice();
                }
            });
        }

        // A blank path starts neither playback nor animation.
        if (!StringUtils.isWhitespaceOnly(path)) {
            mediaPlayer.play(path);
            // Any previous animation is stopped and rewound to its first frame before the button
            // background is taken again.
            if (voiceAnimation != null) {
                voiceAnimation.stop();
                voiceAnimation.selectDrawable(0);
            }
            // The voice button background must be an AnimationDrawable, or this cast throws
            // ClassCastException.
            voiceAnimation = (AnimationDrawable) activity.voiceButton.getBackground();
            voiceAnimation.setOneShot(false);
            voiceAnimation.start();
        }
    }

    /**
     * 播放或者停止语音
     */
    public void toggleVoice() {

        // A tap while playing stops and releases the player; otherwise the voice plays from cache
        // or is downloaded.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            stopVoice();
        } else if (chattingInfo != null && !StringUtils.isWhitespaceOnly(chattingInfo.getUrl())) {

            // The file name is the text after the last slash: ".../v/abc.amr" gives "abc.amr". A
            // url with no slash gives index -1 + 1 = 0, so the whole url is used.
            String fileName = chattingInfo.getUrl().substring(chattingInfo.getUrl().lastIndexOf("/") + 1,
                    chattingInfo.getUrl().length());
            // getExternalFilesDir may return null; File then treats the name as a relative path,
            // which normally fails isFile and falls through to the download branch.
            File file = new File(activity.getExternalFilesDir("voice"), fileName);
            if (file != null && file.isFile() && file.exists()) {
                voiceUrl = file.getAbsolutePath();
                playVoice(voiceUrl);
            } else {
                // When external storage is unavailable, the directory is null and the tap does
                // nothing.
                File dir = activity.getExternalFilesDir("voice");
                if (dir != null) {
                    downloadVoice(dir.getAbsolutePath(),
                            fileName, chattingInfo.getUrl());
                }
            }
        }
    }

    /**
     * 释放语音动画
     */
    private void releaseVoice() {
        // Only the animation is reset; the player is untouched.
        if (voiceAnimation != null) {
            voiceAnimation.stop();
            voiceAnimation.selectDrawable(0);
        }
        voiceAnimation = null;
    }

    /**
     * 下载语音文件
     *
     * @param path     保存路径
     * @param fileName 保存文件名称
     * @param url      文件地址
     */
    private void downloadVoice(String path, String fileName, String url) {

        // The loading dialog is dismissed in both the success and the error path.
        LoadingDialogHelper.showLoading(activity);
        HttpManager.get().setUrl(url).build().enqueue(
                new FileDownloadCallback(path, fileName) {
                    @Override
                    public void onResponse(Object response, int id) {
                        // The download response is treated as the saved File.
                        handleDownload((java.io.File) response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed download only dismisses the dialog, with no message.
                        LoadingDialogHelper.dismissLoading();
                    }

                    public void handleDownload(java.io.File file, int id) {
                        LoadingDialogHelper.dismissLoading();
                        if (file != null) {
                            // Playback uses the local saved path, not the remote url.
                            voiceUrl = file.getAbsolutePath();
                            playVoice(voiceUrl);
                        }
                    }
                }
        );
    }

    /**
     * 暂停播放语音
     */
    public void pauseVoice() {

        // Pausing keeps the player instance, unlike stopVoice.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }

        releaseVoice();
    }

    /**
     * 停止播放
     */
    private void stopVoice() {
        // Releasing and clearing the player makes the next playVoice build a fresh one with its
        // listener.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        mediaPlayer = null;
        releaseVoice();
    }

    /**
     * 开启或者关闭密聊
     */
    public void toggleChattingStatus() {
        // Status 1 asks for confirmation before sending close type 2; any other status sends open
        // type 1 at once.
        if (chattingInfo.getStatus() == 1) {
            // 关闭密聊
            showCloseConfirm();
        } else {
            requestOpenChatting(1);
        }
    }

    /**
     * 请求开启或者关闭密聊服务
     *
     * @param openType 1 开启，2 关闭
     */
    public void requestOpenChatting(final int openType) {

        HashMap<String, String> params = new HashMap<>();
        // "a75" carries the open type and "a34" the offer id.
        params.put("a75", openType + "");
        params.put("a34", chattingInfo.getId() + "");
        NetWorkRequetParams reqParams = new NetWorkRequetParams(UrlManager.getInstance()
                .getServiceUrl("open_chatting"), 2, params);
        sendRequest(reqParams, new BaseRspCallback<ChattingInfoRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(ChattingInfoRsp response, int id) {
                handleOpenResult(response, id);
            }

            public void handleOpenResult(ChattingInfoRsp chattingInfoRsp, int id) {
                super.onResponse(chattingInfoRsp, id);

                // Success posts a FetchEvent and changes nothing here; chattingInfo and the views
                // stay as they were. Only opening shows a toast.
                if (chattingInfoRsp != null && chattingInfoRsp.isSucc()) {
                    EventBus.getDefault().post(new FetchEvent());
                    if (openType == 1) {
                        ToastUtils.showToast(activity, "开启成功");
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors are passed to the base callback and otherwise ignored.
                super.onError(call, e, id);
            }
        });
    }

    /**
     * 展示关闭原因
     */
    public void showCloseReason() {
        // Close type 2 uses a fixed message, type 3 the server reason if non-blank; any other case
        // opens the dialog with an empty string.
        if (chattingInfo != null) {
            String reason = "";
            if (chattingInfo.getColseType() == 2) {
                reason = "您因质量分较低，陪聊资格被取消";
            } else if (chattingInfo.getColseType() == 3 && !StringUtils.isWhitespaceOnly(chattingInfo.getCloseReason())) {
                reason = chattingInfo.getCloseReason();
            }
            showMessageDialog(reason);
        }
    }

    /**
     * 取消本页面发出的网络请求
     */
    public void registerListener() {
        // Passes the tag field from NetworkComponent to NetworkManager.cancelRequest; no listener
        // is registered here.
        NetworkManager.getInstance().cancelRequest(tag);
    }

    /**
     * 显示提示框
     *
     * @param msg 提示的内容
     */
    private void showMessageDialog(String msg) {

        // Both listener callbacks are empty, so the dialog only informs the user. The button texts
        // are applied after showing it.
        if (loadingDialog == null) {
            loadingDialog = new PromptDialog(activity);
        }
        loadingDialog.showWithCloseButton(msg, new PromptDialog.PromptListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        }, false, false, true);

        loadingDialog.setButtonTexts("", "确定");
    }

    /**
     * 显示关闭确认框
     */
    private void showCloseConfirm() {

        // Only onConfirm acts, sending close type 2 through requestOpenChatting; cancelling leaves
        // the offer unchanged.
        if (closeDialog == null) {
            closeDialog = new PromptDialog(activity);
        }
        closeDialog.showWithCloseButton("关闭后其他人将看不到您发布的服务，确认关闭？", new PromptDialog.PromptListener() {
            @Override
            public void onConfirm() {

                requestOpenChatting(2);
            }

            @Override
            public void onCancel() {

            }
        }, true, false, false);

        // The cancel and confirm labels are set after the dialog is shown.
        closeDialog.setButtonTexts("取消", "确定");
    }
}
