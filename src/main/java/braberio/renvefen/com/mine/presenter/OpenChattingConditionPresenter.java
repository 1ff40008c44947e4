/*
 * Drives the screen that checks whether the user meets the conditions to open chatting. The
 * conditions are a complete dating profile, an approved avatar, an approved album and a bound
 * phone. checkOpenCondition asks the server for the avatar, album and phone statuses, and
 * applyCheckResult turns them into icons and status texts. It also calls refreshCompletion, which
 * computes the profile percentage locally from the session's UserInfo. The four done flags are
 * combined at the end of applyCheckResult to decide whether the open-chatting text or the tips
 * text is visible. Separately, startCountdown and the handler show a skip panel and open the
 * release-chatting screen after a short countdown. Avatar picking flows through the photo picker
 * into a file upload.
 */
package braberio.renvefen.com.mine.presenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.HashMap;

import okhttp3.Call;
import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.framework.event.ResumeEvent;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.framework.photo.PhotoActivity;
import braberio.renvefen.com.framework.photo.PhotoCallback;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.alias.StringListener;
import braberio.renvefen.com.httpclient.entity.OpenChattingCheckEntity;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.BaseRsp;
import braberio.renvefen.com.httpclient.responseentity.OpenChattingCheckRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.ui.activity.BinDingPhoneActivity;
import braberio.renvefen.com.mine.ui.activity.MineReleaseChattingActivity;
import braberio.renvefen.com.mine.ui.activity.OpenChattingConditionActivity;
import braberio.renvefen.com.mine.ui.activity.PersonAlbumActivity;
import braberio.renvefen.com.mine.ui.activity.PersonDateActivity;
import braberio.renvefen.com.prefs.PrefsFacade;
import braberio.renvefen.com.util.Logger;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;

public class OpenChattingConditionPresenter extends NetworkComponent {

    private OpenChattingConditionActivity activity;
    private int completionPercent;
    /**
     * Seconds left on the skip countdown. It starts at 2 and is only decremented, never reset
     * here, so each presenter supports one countdown.
     */
    private int countdownSeconds = 2;
    private UserInfo userInfo;
    /**
     * Number of filled profile fields, recomputed from zero by each refreshCompletion call. It is
     * public so callers can read the last count.
     */
    public int filledItemCount = 0;
    /**
     * The four condition flags are only ever set to true in this class. After a later check
     * reports an item as not done, a flag stays true for this presenter's lifetime.
     */
    private boolean basicDone = false;
    private boolean headDone = false;
    private boolean photoDone = false;
    private boolean phoneDone = false;

    public OpenChattingConditionPresenter(OpenChattingConditionActivity openChattingConditionActivity) {
        this.activity = openChattingConditionActivity;
    }

    @SuppressWarnings("ConstantConditions")
    private void applyCheckResult(OpenChattingCheckEntity body) {
        // A null body leaves the screen unchanged, including the skip layout.
        if (body != null) {
            activity.skipLayout.setVisibility(View.GONE);
            activity.conditionLayout.setVisibility(View.VISIBLE);
            // The session user must be loaded before refreshCompletion, which returns early on a
            // null userInfo and would leave basicDone unset.
            userInfo = UserSession.getInstance().getUserInfo();
            refreshCompletion();
            // Status 1 marks the avatar as done. Statuses 2 and 4 share one message, and 3 shows
            // another in red.
            if (body.getHeadStatus() == 1) {
                headDone = true;
                activity.upIconText.setVisibility(View.GONE);
                activity.upIconIcon.setVisibility(View.VISIBLE);
                activity.iconStatusText.setVisibility(View.GONE);
            } else {
                activity.upIconText.setVisibility(View.VISIBLE);
                activity.upIconIcon.setVisibility(View.GONE);
                activity.iconStatusText.setVisibility(View.VISIBLE);
                if (body.getHeadStatus() == 2 || body.getHeadStatus() == 4) {
                    activity.iconStatusText.setText("(" + activity.getString(MineResources.StringIds.mine_msg_chatting_status) + ")");
                    activity.iconStatusText.setTextColor(activity.getResources().getColor(MineResources.Color.White_B));
                } else if (body.getHeadStatus() == 3) {
                    activity.iconStatusText.setText("(" + activity.getString(MineResources.StringIds.no_audit_txt) + ")");
                    activity.iconStatusText.setTextColor(activity.getResources().getColor(MineResources.Color.Red_A));
                } else {
                    // Any other avatar status shows the upload prompt without a status message.
                    activity.upIconText.setVisibility(View.VISIBLE);
                    activity.upIconIcon.setVisibility(View.GONE);
                    activity.iconStatusText.setVisibility(View.GONE);
                }
            }
            // The album follows the same pattern as the avatar, except that only status 2 uses the
            // neutral message.
            if (body.getPhotoStatus() == 1) {
                photoDone = true;
                activity.upAlbumText.setVisibility(View.GONE);
                activity.upAlbumIcon.setVisibility(View.VISIBLE);
            } else {
                activity.upAlbumText.setVisibility(View.VISIBLE);
                activity.upAlbumIcon.setVisibility(View.GONE);
                activity.albumStatusText.setVisibility(View.VISIBLE);
                if (body.getPhotoStatus() == 2) {
                    activity.albumStatusText.setText("(" + activity.getString(MineResources.StringIds.mine_msg_chatting_status) + ")");
                    activity.albumStatusText.setTextColor(activity.getResources().getColor(MineResources.Color.White_B));
                } else if (body.getPhotoStatus() == 3) {
                    activity.albumStatusText.setText("(" + activity.getString(MineResources.StringIds.no_audit_txt) + ")");
                    activity.albumStatusText.setTextColor(activity.getResources().getColor(MineResources.Color.Red_A));
                } else {
                    activity.albumStatusText.setVisibility(View.GONE);
                    activity.upAlbumText.setVisibility(View.VISIBLE);
                    activity.upAlbumIcon.setVisibility(View.GONE);
                }
            }
            if (body.getPhoneStatus() == 1) {
                phoneDone = true;
                activity.bindingPhoneIcon.setVisibility(View.VISIBLE);
                activity.bindingPhoneText.setVisibility(View.GONE);
            } else {
                // These visibilities are overwritten by the combined check just below, which
                // decides the final state of all three views.
                activity.serviceLayout.setVisibility(View.GONE);
                activity.openChattingText.setVisibility(View.GONE);
                activity.tipsText.setVisibility(View.VISIBLE);
            }
            // The open-chatting text appears only when the profile is 100% complete and the
            // avatar, album and phone are all done. In every case the service layout ends up
            // hidden.
            if (basicDone && phoneDone && photoDone && headDone) {
                activity.serviceLayout.setVisibility(View.GONE);
                activity.openChattingText.setVisibility(View.VISIBLE);
                activity.tipsText.setVisibility(View.GONE);
            } else {
                activity.serviceLayout.setVisibility(View.GONE);
                activity.openChattingText.setVisibility(View.GONE);
                activity.tipsText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Message 1001 drives a one-second tick. With countdownSeconds at 2, the first tick (1 s after
     * startCountdown) drops it to 1, shows "1s" and re-posts. The second tick (2 s) drops it to 0,
     * opens the release-chatting screen and finishes this activity.
     */
    Handler countdownHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    countdownSeconds--;
                    // At zero the handler does not re-post, and any pending 1001 messages are
                    // removed, so the next screen is started once.
                    if (countdownSeconds == 0) {
                        Intent intent = new Intent(activity, MineReleaseChattingActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                        countdownHandler.removeMessages(1001);
                    } else {
                        countdownHandler.sendEmptyMessageDelayed(1001, 1000);
                        activity.skipTimeText.setText(countdownSeconds + "s后自动跳转");
                    }
                    break;
            }
        }
    };

    /**
     * Records, per user id, that the open-chatting condition was reached. It then swaps to the
     * skip panel and schedules the first tick one second later.
     */
    public void startCountdown(){
        PrefsFacade.putBoolean("open_chatting"+UserSession.getInstance().getUserId(),true);
        activity.skipLayout.setVisibility(View.VISIBLE);
        activity.conditionLayout.setVisibility(View.GONE);
        countdownHandler.sendEmptyMessageDelayed(1001, 1000);
    }

    /**
     * Removing the pending 1001 message stops the chain, because each tick schedules only the next
     * one.
     */
    public void cancelCountdown(){
        if(countdownHandler.hasMessages(1001)){
            countdownHandler.removeMessages(1001);
        }
    }

    /**
     * 跳至约会信息页
     */
    public void openDatePage() {
        PersonDateActivity.startPersonDate(activity);
    }

    /**
     * 跳至相册上传页
     */
    public void openAlbum() {
        // Passes the current user's id as a string with mode 1 to the album screen.
        String id = UserSession.getInstance().getUserId() + "";
        PersonAlbumActivity.startPersonAlbum(activity, id, 1);
    }

    /**
     * 跳至绑定手机号码页
     */
    public void openBindPhone() {
        Intent intent = new Intent(activity, BinDingPhoneActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 选择并上传头像
     */
    public void pickAvatar() {
        // Only onImageProcessed leads to an upload. The selected, captured and cropped callbacks
        // just log the path.
        PhotoActivity.start(activity, true, true, false, 0, new PhotoCallback() {

            @Override
            public void onImageSelected(String filePath) {
                Logger.logError("filepath", filePath);
            }

            @Override
            public void onImageCaptured(String filePath) {
                Logger.logError("filepath", filePath);
            }

            @Override
            public void onImageCropped(String filePath) {
                Logger.logError("filepath", filePath);
            }

            @Override
            public void onImageProcessed(String filePath) {
                if (!StringUtils.isWhitespaceOnly(filePath)) {
                    // The file name is the text after the last '/'. For example, "/sdcard/x/a.jpg"
                    // gives "a.jpg", and a path with no '/' is used whole, because lastIndexOf
                    // returns -1 and the substring starts at 0.
                    String fileName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
                    uploadAvatar(fileName, filePath);
                }
            }

            @Override
            public void onImageProcessedWithMd5(String filePath, String fileMd5) {

            }
        });
    }

    /**
     * Upload type 1 goes through the shared NetworkManager. Only the failure callback leads to an
     * avatar update request.
     */
    private void uploadAvatar(final String filename, final String filePath) {
        final StringListener listener = new StringListener() {

            @Override
            public void onFailure(String errorMessage) {
                super.onFailure(errorMessage);
                updateAvatar(errorMessage);
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
            }
        };
        NetworkManager.getInstance().uploadFile(filename, filePath, 1,
                listener);
    }

    /**
     * Sends the given path to the avatar update service under the "a57" key. On success it mirrors
     * the change into the session's user info.
     */
    private void updateAvatar(final String avatarPath) {
        HashMap<String, String> params = new HashMap<>();
        params.put("a57", avatarPath);
        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("update_avatar_v2"), 2, params);
        sendRequest(requetParams, new BaseRspCallback<BaseRsp>(new FastJsonParser()) {

            @Override
            public void onResponse(BaseRsp response,int id) {
                super.onResponse(response,id);
                if (response.isSucc()) {
                    ToastUtils.showToast(activity, activity.getResources().getString(MineResources.StringIds.submit_success));
                    // userInfo is null if checkOpenCondition never delivered a body. In that case
                    // a fresh UserInfo holding only the photo fields is saved to the session.
                    if (userInfo == null) {
                        userInfo = new UserInfo();
                    }
                    userInfo.setPhotoUrl(avatarPath);
                    // Photo status and type are both set to 2 locally, so the session matches the
                    // submitted avatar without another fetch.
                    userInfo.setPhotoStatus(2);
                    userInfo.setPhotoType(2);
                    UserSession.getInstance().saveUserInfo(userInfo);
                    UserSession.getInstance().resetFlags();
                    // After the session is saved and its flags reset, a ResumeEvent is broadcast
                    // over the default EventBus so that subscribed screens can refresh.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ResumeEvent());
                }
            }

            @Override
            public void onError(Call call, Exception e,int id) {
                super.onError(call, e,id);
                ToastUtils.showToast(activity, activity.getString(MineResources.StringIds.mine_error_updateIcon_fail));
            }
        });
    }

    /**
     * 完善约会信息
     */
    @SuppressWarnings("ConstantConditions")
    public void refreshCompletion() {
        // Requires userInfo to have been set by applyCheckResult or updateAvatar; before that, the
        // percentage text is not touched.
        if (userInfo == null) {
            return;
        }
        // The denominator tracks exactly the fields counted below. With neither VIP check and the
        // love-place switch on, the total is 18. With the switch off it drops to 17, because love
        // place is skipped. isVipNum1013 gives 17, since description is skipped. isVipNum1015
        // removes the four dating fields, giving 14, or 13 together with 1013.
        int totalSize = 18;
        boolean show = PrefsFacade.getBoolean2("love_place_switch_key", false);
        if (UserSession.getInstance().isVipNum1013()) {
            totalSize = 17;
        }
        if (UserSession.getInstance().isVipNum1015()) {
            totalSize = totalSize - 4;
        }
        // The love-place item is subtracted only when it would otherwise be counted. Under 1015 it
        // is already part of the four removed fields.
        if (!show && !UserSession.getInstance().isVipNum1015()) {
            totalSize = totalSize - 1;
        }
        filledItemCount = 0;
        if (!StringUtils.isWhitespaceOnly(userInfo.getNickName())) {
            filledItemCount++;
        }
        if (userInfo.getSex() != null) {
            filledItemCount++;
        }
        // Description counts only outside 1013, matching the reduced total of 17.
        if (!UserSession.getInstance().isVipNum1013() &&
                !StringUtils.isWhitespaceOnly(userInfo.getDescribe())) {
            filledItemCount++;
        }
        if (!StringUtils.isWhitespaceOnly(userInfo.getQq())) {
            filledItemCount++;
        }
        if (!StringUtils.isWhitespaceOnly(userInfo.getWx())) {
            filledItemCount++;
        }
        if (userInfo.getAge() != null) {
            filledItemCount++;
        }
        if (userInfo.getProvince() != null && userInfo.getCity() != null) {
            filledItemCount++;
        }
        if (userInfo.getHeight() != null) {
            filledItemCount++;
        }
        if (userInfo.getWeight() != null) {
            filledItemCount++;
        }
        if (userInfo.getEducationLevel() != null) {
            filledItemCount++;
        }
        if (userInfo.getProfession() != null) {
            filledItemCount++;
        }
        if (userInfo.getWageMin() != null && userInfo.getWageMax() != null) {
            filledItemCount++;
        }
        if (userInfo.getHasCar() != null) {
            filledItemCount++;
        }
        if (userInfo.getHasRoom() != null) {
            filledItemCount++;
        }
        // Dating purpose, indulged, meet place and (when the switch is on) love place count only
        // outside 1015. That gives up to 18 filled items against a total of 18.
        if (!UserSession.getInstance().isVipNum1015()) {
            if (userInfo.getDatingPurpose() != null) {
                filledItemCount++;
            }
            if (userInfo.getIndulged() != null) {
                filledItemCount++;
            }
            if (userInfo.getMeetPlace() != null) {
                filledItemCount++;
            }
            if (show && userInfo.getLovePlace() != null) {
                filledItemCount++;
            }
        }
        // Integer truncation: 16 of 17 gives 94.1, shown as 94. All 17 of 17 gives exactly 100,
        // the only value that marks basicDone.
        completionPercent = (int) ((float) filledItemCount / totalSize * 100);
        activity.datePercentText.setText(StringUtils.getFormattedString(activity,
                new String[]{completionPercent + ""}, MineResources.StringIds.mine_msg_chatting_title));

        if (completionPercent == 100) {
            basicDone = true;
            activity.saveDateIcon.setVisibility(View.VISIBLE);
            activity.saveDateText.setVisibility(View.GONE);
        }else {
            activity.saveDateIcon.setVisibility(View.GONE);
            activity.saveDateText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Entry point of the condition check. Its result reaches the screen only through
     * applyCheckResult.
     */
    public void checkOpenCondition() {
        HashMap<String, String> params = new HashMap<>();
        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("check_open_condition"), 2, params);
        sendRequest(requetParams, new BaseRspCallback<OpenChattingCheckRsp>(new FastJsonParser()) {

            @Override
            public void onResponse(OpenChattingCheckRsp rsp, int id) {
                super.onResponse(rsp, id);
                // A null or failed response, or an error, leaves the screen as it was.
                if (rsp != null && rsp.isSucc()) {
                    applyCheckResult(rsp.getBody());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });

    }

}
