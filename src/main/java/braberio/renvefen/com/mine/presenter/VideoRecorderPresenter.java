/*
 * Drives the video recording screen by writing directly to the public views and recorder of its
 * RecorderVideoActivity. Once the user's video info is loaded, the screen either shows the stored
 * video with its cover and status, or a camera preview for recording. The activity hands a
 * finished clip back through setVideoSource, and uploadVideo then sends the cover, the video and
 * the metadata one after another. The fields previewStarted, hasRecording, videoPath,
 * compressedPath and duration hold the local recording state, while the user's saved video is kept
 * in UserSession and changed by submit, delete and load.
 */
package braberio.renvefen.com.mine.presenter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import braberio.renvefen.com.daobase.db.UserVideoEntity;
import braberio.renvefen.com.framework.chat.VideoThumbnails;
import braberio.renvefen.com.framework.media.SelfCameraPreviewRecorderView;
import braberio.renvefen.com.framework.media.VideoPlayerDialog;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.alias.StringListener;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.AlterConditionRsp;
import braberio.renvefen.com.httpclient.responseentity.UserInfoQueryRsp;
import braberio.renvefen.com.httpclient.responseentity.UserVideoRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.ui.activity.RecorderVideoActivity;
import braberio.renvefen.com.util.ToastUtils;

/**
 * 录制视频页面的业务逻辑
 */

public class VideoRecorderPresenter extends NetworkComponent {

    /**
     * Becomes true once startPreview has built the recorder view, so
     * activity.cameraPreviewRecorder is non-null from then on; later resets restart that same view
     * instead of adding another one to cameraFrame.
     */
    public boolean previewStarted = false;

    /**
     * resetRecording clears the local clip only while this is true; resetRecording and deleteVideo
     * set it back to false, and this class never sets it to true itself.
     */
    public boolean hasRecording = false;

    /**
     * Both are set by setVideoSource and cleared by reset and delete. compressedPath is uploaded
     * as the cover image, and videoPath is the clip that is uploaded and played.
     */
    private String videoPath, compressedPath;

    /**
     * Sent as a187 on submit and stored in the session entity as timeLength, which
     * refreshVideoView later shows after "00:".
     */
    private int duration;

    private RecorderVideoActivity activity;

    /**
     * The activity owns every view this presenter touches, so the presenter must not outlive it.
     */
    public VideoRecorderPresenter(RecorderVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * 刷新视频视图
     *
     * @param entity
     */
    private void refreshVideoView(final UserVideoEntity entity) {
        // A missing entity or a blank URL both count as "no video", which puts the screen in
        // recording mode; the "00:30" label matches the 30 passed to setMaxVideoRecorderTime.
        if (entity == null || TextUtils.isEmpty(entity.getUrl())) {
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.recordLayout.setVisibility(View.VISIBLE);
            activity.restRecordText.setVisibility(View.INVISIBLE);
            activity.deleteRecordText.setVisibility(View.INVISIBLE);
            activity.submitRecordText.setVisibility(View.INVISIBLE);
            activity.cameraFrame.setVisibility(View.VISIBLE);
            activity.convertOutLayout.setVisibility(View.INVISIBLE);
            activity.convertImageView.setVisibility(View.INVISIBLE);
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.lengthText.setText("00:30");
            activity.statusText.setText(activity.getText(MineResources.StringIds.recorder_video_tv));
            // startPreview adds a new view to cameraFrame each time it runs, so it is called only
            // on the first pass; later passes restart the existing recorder.
            if (!previewStarted) {
                startPreview();
            } else {
                activity.cameraPreviewRecorder.restartPreview();
            }
        } else {
            // A stored video exists: the camera is hidden, the cover is shown and re-record and
            // delete are offered.
            activity.emptyLayout.setVisibility(View.GONE);
            activity.recordLayout.setVisibility(View.VISIBLE);
            activity.restRecordText.setVisibility(View.VISIBLE);
            activity.deleteRecordText.setVisibility(View.VISIBLE);
            activity.submitRecordText.setVisibility(View.GONE);
            activity.cameraFrame.setVisibility(View.INVISIBLE);
            activity.convertOutLayout.setVisibility(View.VISIBLE);
            activity.convertImageView.setVisibility(View.VISIBLE);
            activity.progressBar.setVisibility(View.VISIBLE);
            // There is no zero padding, so a timeLength of 25 shows "00:25" and 7 shows "00:7".
            activity.lengthText.setText("00:" + entity.getTimeLength());
            ImageManager.getInstance().display(activity.convertImageView, entity.getCoverImg());
            // Any status other than 1, 2 or 3 leaves statusText with whatever text it already had.
            if (entity.getStatus() == 1) {
                activity.statusText.setText(activity.getResources().getString(MineResources.StringIds.state_tv_one));
            } else if (entity.getStatus() == 2) {
                activity.statusText.setText(activity.getResources().getString(MineResources.StringIds.state_tv));
            } else if (entity.getStatus() == 3) {
                activity.statusText.setText(activity.getResources().getString(MineResources.StringIds.state_tv_two));
            }
        }
    }

    /**
     * Sets the flag first and then builds, sizes, attaches and limits the recorder to between 3
     * and 30. bindRecorderCallbacks runs last, so it sees the new, configured view in
     * activity.cameraPreviewRecorder.
     */
    public void startPreview() {
        previewStarted = true;
        activity.cameraPreviewRecorder = new SelfCameraPreviewRecorderView(activity);
        FrameLayout.LayoutParams cameraRl = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        activity.cameraPreviewRecorder.setLayoutParams(cameraRl);
        activity.cameraFrame.addView(activity.cameraPreviewRecorder);
        activity.cameraPreviewRecorder.setMaxVideoRecorderTime(30);
        activity.cameraPreviewRecorder.setMinVideoRecorderTime(3);
        activity.bindRecorderCallbacks();
    }

    /**
     * There are three cases: no preview yet, so build one; preview plus a clip, so discard the
     * clip and restart; preview but no clip, so do nothing.
     */
    public void resetRecording() {
        // 尚未开启预览
        if (!previewStarted) {
            activity.cameraFrame.setVisibility(View.VISIBLE);
            activity.convertOutLayout.setVisibility(View.INVISIBLE);
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.restRecordText.setVisibility(View.INVISIBLE);
            activity.deleteRecordText.setVisibility(View.INVISIBLE);
            activity.statusText.setText(activity.getText(MineResources.StringIds.recorder_video_tv));
            startPreview();
            return;
        }
        // 清除已录制的视频，重新开始预览
        if (hasRecording) {
            // Nulling the paths makes a later uploadVideo or playVideo ignore the discarded clip;
            // playVideo then falls back to the session's video URL.
            duration = 0;
            videoPath = null;
            compressedPath = null;
            activity.progressBar.setProgress(0);
            activity.lengthText.setText("00:30");
            activity.convertOutLayout.setVisibility(View.INVISIBLE);
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.restRecordText.setVisibility(View.INVISIBLE);
            activity.submitRecordText.setVisibility(View.INVISIBLE);
            activity.statusText.setText(activity.getText(MineResources.StringIds.recorder_video_tv));
            activity.cameraPreviewRecorder.restartPreview();
            hasRecording = false;
        }
    }

    /**
     * Needs a non-null videoPath, which setVideoSource provides, because the substring and File
     * calls below read it directly. The loading dialog opens before any check, so every early exit
     * must close it.
     */
    public void uploadVideo() {
        LoadingDialogHelper.showLoadingWithMessage(activity, activity.getString(MineResources.StringIds
                .mine_msg_upload_video_tips));
        // If no thumbnail path was supplied, one is derived from the video file to serve as the
        // cover.
        if (TextUtils.isEmpty(compressedPath)) {
            // 提取图片
            compressedPath = VideoThumbnails.createThumbnailPath(videoPath, activity);
        }
        // If no cover can be derived, the method stops before any network call.
        if (TextUtils.isEmpty(compressedPath)) {
            LoadingDialogHelper.dismissLoading();
            ToastUtils.showToast(activity, activity.getString(MineResources.StringIds.mine_msg_get_video_fail));
            return;
        }
        // Takes the text after the last slash: "/a/b/c.jpg" becomes "c.jpg". With no slash,
        // lastIndexOf returns -1 and the full string is kept.
        final String filename = compressedPath.substring(compressedPath.lastIndexOf("/") + 1, compressedPath.length());
        final String videoName = videoPath.substring(videoPath.lastIndexOf("/") + 1, videoPath.length());
        // File.length gives the size in bytes, or 0 if the file is missing; it is sent as a219 and
        // stored as the entity length.
        final long length = new File(videoPath).length();

        // The cover (type 1) is uploaded before the video (type 2), because the cover URL returned
        // here is needed by submitVideo. Every failure path closes the loading dialog; on success,
        // submitVideo's callback closes it. uploadFile's listener is inverted: onFailure carries
        // the stored file's url, onSuccess the error.
        NetworkManager.getInstance().uploadFile(filename, compressedPath, 1, new StringListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ToastUtils.showToast(activity, activity.getString(MineResources.StringIds
                        .mine_error_uploadVideo_fail));
                LoadingDialogHelper.dismissLoading();
            }

            @Override
            public void onFailure(final String result_img) {
                super.onFailure(result_img);
                // 图片上传成功后上传视频
                NetworkManager.getInstance().uploadFile(videoName, videoPath, 2, new StringListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        ToastUtils.showToast(activity, activity.getString(MineResources.StringIds
                                .mine_error_uploadVideo_fail));
                        LoadingDialogHelper.dismissLoading();
                    }

                    @Override
                    public void onFailure(String result_video) {
                        super.onFailure(result_video);
                        // result_img from the outer callback becomes coverImg and result_video
                        // becomes the video URL. duration is read from the field when this runs,
                        // while name, size and cover were fixed before the upload started.
                        submitVideo(duration, videoName, result_video, length, result_img);

                    }
                });
            }
        });
    }

    /**
     * Registers the uploaded video with the server under "upload_video_self". It is the only place
     * where a successful upload closes the loading dialog, and it does so on both success and
     * error.
     */
    private void submitVideo(final long duration, final String fileName, final String url, final long length,
                             final String coverImg) {
        Map<String, String> paramsMap = new HashMap<>();
        /** 终端上传视频时间长度 **/
        paramsMap.put("a187", duration + "");
        /** 视频文件名 **/
        paramsMap.put("a217", fileName);
        /** 视频地址 **/
        paramsMap.put("a218", url);
        /** 终端上传视频大小 **/
        paramsMap.put("a219", length + "");
        /** 封面图URL **/
        paramsMap.put("a220", coverImg);
        final NetWorkRequetParams requestParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl
                ("upload_video_self"), 2, paramsMap);
        // The response is parsed as AlterConditionRsp, and only its body id is used.
        sendRequest(requestParams, new BaseRspCallback<AlterConditionRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(AlterConditionRsp rsp, int id) {
                super.onResponse(rsp, id);
                // A null or unsuccessful response is treated like an error: a toast, and the
                // session stays as it was.
                if (rsp != null && rsp.isSucc()) {
                    ToastUtils.showToast(activity,
                            activity.getString(MineResources.StringIds.album_submit_success));
                    activity.statusText.setText(activity.getResources().getString(MineResources.StringIds.state_tv));
                    activity.deleteRecordText.setVisibility(View.VISIBLE);
                    activity.submitRecordText.setVisibility(View.GONE);
                    // 刷新内存
                    UserVideoEntity videoEntity = UserSession.getInstance().getUserVideo();
                    // The existing session entity is changed in place, so any other holder of that
                    // object sees the new values; one is created only if the session has none.
                    if (videoEntity == null) {
                        videoEntity = new UserVideoEntity();
                    }
                    videoEntity.setFilename(fileName);
                    videoEntity.setId(rsp.getBody().id);
                    videoEntity.setUrl(url);
                    videoEntity.setLength(length);
                    videoEntity.setTimeLength(duration);
                    // Status 2 matches the state_tv text set just above, the same text
                    // refreshVideoView shows for status 2.
                    videoEntity.setStatus(2);
                    videoEntity.setCoverImg(coverImg);
                    videoEntity.setUserId(UserSession.getInstance().getUserId());
                    UserSession.getInstance().setUserVideo(videoEntity);
                } else {
                    ToastUtils.showToast(activity, activity.getString(MineResources.StringIds
                            .mine_error_uploadVideo_fail));
                }
                LoadingDialogHelper.dismissLoading();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                ToastUtils.showToast(activity, activity.getString(MineResources.StringIds
                        .mine_error_uploadVideo_fail));
                LoadingDialogHelper.dismissLoading();
            }
        });
    }

    /**
     * Works only after startPreview, because cameraPreviewRecorder is created there.
     */
    public void startRecording() {
        activity.cameraPreviewRecorder.startRecord();
    }

    public void stopRecording() {
        activity.cameraPreviewRecorder.stopRecord();
    }

    /**
     * Called only from setVideoSource, once a clip has been delivered and the camera is no longer
     * needed.
     */
    private void releaseCamera() {
        activity.cameraPreviewRecorder.releaseCamera();
    }

    /**
     * Takes the finished clip. The paths and duration stored here are what uploadVideo and
     * playVideo use next. It releases the camera and shows the submit and re-record actions, and
     * it hides the cover image view that refreshVideoView shows for a stored video.
     */
    public void setVideoSource(String compressedPath, String videoPath, int duration) {
        this.compressedPath = compressedPath;
        this.videoPath = videoPath;
        this.duration = duration;
        releaseCamera();
        activity.submitRecordText.setVisibility(View.VISIBLE);
        activity.restRecordText.setVisibility(View.VISIBLE);
        activity.convertOutLayout.setVisibility(View.VISIBLE);
        activity.convertImageView.setVisibility(View.INVISIBLE);
    }

    /**
     * Prefers the local clip and falls back to the stored video's URL; if neither exists, no
     * dialog is opened.
     */
    public void playVideo() {
        String convertVideoPath = null;
        if (!TextUtils.isEmpty(videoPath)) {
            convertVideoPath = videoPath;
        } else {
            UserVideoEntity entity = UserSession.getInstance().getUserVideo();
            if (entity != null && !TextUtils.isEmpty(entity.getUrl())) {
                convertVideoPath = entity.getUrl();
            }
        }

        if (!TextUtils.isEmpty(convertVideoPath)) {
            VideoPlayerDialog playerDialog = new VideoPlayerDialog(activity);
            playerDialog.play(convertVideoPath);
        }
    }

    /**
     * When the session has no video id, the request is still sent, just without a34.
     */
    public void deleteVideo() {
        HashMap<String, String> paramsMap = new HashMap<>();
        if (UserSession.getInstance().getUserVideo() != null && UserSession.getInstance().getUserVideo().getId()
                != null) {
            /** 视频ID **/
            paramsMap.put("a34", "" + UserSession.getInstance().getUserVideo().getId());
        }
        LoadingDialogHelper.showLoading(activity);
        final NetWorkRequetParams requestParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl
                ("delete_video_self"), 2, paramsMap);
        sendRequest(requestParams, new BaseRspCallback<UserVideoRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(UserVideoRsp rsp, int id) {
                super.onResponse(rsp, id);
                if (rsp != null && rsp.isSucc()) {
                    // A successful reply with no body clears the session video; a body is copied
                    // field by field into the session entity, which is created if missing.
                    if (rsp.getBody() == null) {
                        UserSession.getInstance().setUserVideo(null);
                    } else {
                        UserVideoEntity videoEntity = UserSession.getInstance().getUserVideo();
                        if (videoEntity == null) {
                            videoEntity = new UserVideoEntity();
                        }
                        videoEntity.setFilename(rsp.getBody().getFilename());
                        videoEntity.setId(rsp.getBody().getId());
                        videoEntity.setUrl(rsp.getBody().getUrl());
                        videoEntity.setLength(rsp.getBody().getLength());
                        videoEntity.setTimeLength(rsp.getBody().getTimeLength());
                        videoEntity.setStatus(rsp.getBody().getStatus());
                        videoEntity.setUserId(rsp.getBody().getUserId());
                        videoEntity.setCoverImg(rsp.getBody().getCoverImg());
                        UserSession.getInstance().setUserVideo(videoEntity);
                    }
                }
                // Local clip state is cleared on any response, even an unsuccessful one. The view
                // is then rebuilt from the session, so a video that failed to delete is shown
                // again.
                videoPath = null;
                duration = 0;
                compressedPath = null;
                hasRecording = false;
                refreshVideoView(UserSession.getInstance().getUserVideo());
                LoadingDialogHelper.dismissLoading();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On error the dialog is closed, but local state and the view are left as they
                // were.
                super.onError(call, e, id);
                LoadingDialogHelper.dismissLoading();
            }
        });
    }

    /**
     * 加载用户信息从服务器，覆盖客户端信息
     */
    public void loadVideoInfo() {
        // Loads personal details using the session's coordinates, viewer id and query mode, and
        // passes CacheN.EXCLUDE, unlike the other requests in this class.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("a38", UserSession.getInstance().getLongitude());
        paramsMap.put("a40", UserSession.getInstance().getLatitude());
        paramsMap.put("a67", "" + UserSession.getInstance().getViewerId());

        paramsMap.put("a9", "" + UserSession.getInstance().getQueryMode());

        final NetWorkRequetParams requestParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl
                ("personal_details"), 2, paramsMap, NetWorkRequetParams.CacheN.EXCLUDE);
        sendRequest(requestParams, new BaseRspCallback<UserInfoQueryRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(UserInfoQueryRsp rsp, int id) {
                super.onResponse(rsp, id);
                if (rsp != null && rsp.isSucc()) {
                    if (rsp.getBody() != null) {
                        // The view is refreshed from the body's userVideo directly, so its order
                        // relative to the session update does not matter; a null userVideo shows
                        // recording mode.
                        refreshVideoView(rsp.getBody().userVideo);
                        UserSession.getInstance().setUserVideo(rsp.getBody().userVideo);
                    } else {
                        // A successful reply with no body clears the session video without
                        // refreshing the view; failures and errors change nothing.
                        UserSession.getInstance().setUserVideo(null);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }


}
