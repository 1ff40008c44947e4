/*
 * Sends a user report and then attaches evidence files to it. reportUser posts the report; on
 * success each entry of the evidence map is uploaded through NetworkManager, and each stored
 * file's url is submitted against the new report id. successCount, evidenceFailed and
 * reportFailMessage are shared by all these callbacks and are reset when the uploads start. After
 * every evidence item has finished, the loading dialog closes and the ReportCallback hears success
 * or failure once. A failure of the report request itself goes to the callback right away.
 */
package braberio.renvefen.com.inbox.recent;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.alias.StringListener;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.BaseRsp;
import braberio.renvefen.com.httpclient.responseentity.ReportRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.inbox.InboxResourceIds;
import braberio.renvefen.com.util.NetworkUtils;
import braberio.renvefen.com.util.ToastUtils;

public class ReportPresenter extends NetworkComponent {

    /**
     * Receives exactly one result per report once the report request fails or all evidence items
     * have finished.
     */
    private ReportCallback callback;
    /**
     * Counts finished evidence items (failed uploads and submit responses, successful or not), and
     * is compared against totalCount.
     */
    private int successCount = 0;
    /**
     * Set when any evidence upload or submit fails; a single failure makes the whole report count
     * as failed.
     */
    private boolean evidenceFailed;
    /**
     * Stored at the start so that later evidence callbacks can report failure without holding the
     * Activity.
     */
    private String reportFailMessage;

    public interface ReportCallback {
        void onReportSucceeded();

        void onReportFailed(String msg);
    }

    public ReportPresenter(ReportCallback callback) {
        this.callback = callback;
    }

    /**
     * 举报用户 上传图片
     */
    public void reportUser(final long userId, final String reason, final Map<String, String> evidence, final Activity activity) {
        // Without a network the user gets a toast and the callback is not called.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtils.showNoNetworkToast(activity);
            return;
        }
        LoadingDialogHelper.showLoadingWithDefaultMessage(activity);
        reportFailMessage = activity.getString(InboxResourceIds.StringIds.chat_report_fail);
        HashMap<String, String> param = new HashMap<>();
        // The reporter's own id, the reason and the reported user's id are sent as form parameters
        // of the report_user service.
        param.put("a170", String.valueOf(UserSession.getInstance().getUserInfo().getUserId()));
        param.put("a171", reason);
        param.put("p2", String.valueOf(userId));
        NetWorkRequetParams requestParam = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("report_user"),
                2, param);
        sendRequest(requestParam, new BaseRspCallback<ReportRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(ReportRsp reportRsp, int id) {
                super.onResponse(reportRsp, id);
                // Only a successful report yields a report id that evidence can be attached to;
                // otherwise the dialog closes and the failure is reported at once.
                if (reportRsp.isSucc()) {
                    uploadEvidenceImages(reportRsp.getBody().getReport_id(), evidence);
                } else {
                    LoadingDialogHelper.dismissLoading();
                    callback.onReportFailed(activity.getString(InboxResourceIds.StringIds.chat_report_fail));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialogHelper.dismissLoading();
                callback.onReportFailed(activity.getString(InboxResourceIds.StringIds.chat_report_fail));
            }
        });
    }

    /**
     * 上传图片
     */
    private void uploadEvidenceImages(final long reportId, final Map<String, String> evidence) {
        // The counters are reset per report, so each completion check counts only this report's
        // items.
        successCount = 0;
        evidenceFailed = false;
        for (Map.Entry<String, String> entry : evidence.entrySet()) {
            String evidenceType = entry.getKey();
            String evFilePath = entry.getValue();
            NetworkManager.getInstance().uploadFile(evidenceType,
                    evFilePath,
                    1,
                    new StringListener() {
                        // uploadFile's listener is inverted: onFailure carries the stored file's
                        // url, onSuccess the error.
                        @Override
                        public void onFailure(String content) {
                            super.onFailure(content);
                            // Each stored url is submitted with the map's size as the total, so
                            // every item knows when all of them are done.
                            submitEvidence(reportId, content, evidence.size());
                        }

                        @Override
                        public void onSuccess(String content) {
                            // A failed upload counts as a finished, failed evidence item.
                            super.onSuccess(content);
                            onEvidenceFinished(false, evidence.size());
                        }
                    });
        }
    }

    /**
     * 保存提交
     */
    private void submitEvidence(final long reportId, final String url, final int totalCount) {
        HashMap<String, String> param = new HashMap<>();
        // Each submit links one file url to the report id.
        param.put("a14", url);
        param.put("a172", String.valueOf(reportId));
        NetWorkRequetParams requestParam = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("upload_evidence"),
                2, param);
        sendRequest(requestParam, new BaseRspCallback<BaseRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(BaseRsp reportRsp, int id) {
                super.onResponse(reportRsp, id);
                // Every response is counted. The last finished item closes the dialog and calls
                // onReportSucceeded only if no evidence item failed.
                onEvidenceFinished(reportRsp.isSucc(), totalCount);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                onEvidenceFinished(false, totalCount);
            }
        });
    }

    /**
     * Counts every finished item, good or bad, and acts only on the last; for example with three
     * items where one fails, the third finish closes the dialog and calls onReportFailed.
     */
    private void onEvidenceFinished(boolean succeeded, int totalCount) {
        if (!succeeded) {
            evidenceFailed = true;
        }
        successCount++;
        if (successCount == totalCount) {
            LoadingDialogHelper.dismissLoading();
            if (evidenceFailed) {
                callback.onReportFailed(reportFailMessage);
            } else {
                callback.onReportSucceeded();
            }
        }
    }

}
