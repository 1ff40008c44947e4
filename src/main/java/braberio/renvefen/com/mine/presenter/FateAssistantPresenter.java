/*
 * Backs the fate-assistant guide screen: it validates and submits a text summary, then on success
 * routes to the voice-recording page and closes the guide. It also cycles through three tips.
 * submit reads the activity's summary field, rejects blank text with a toast, and posts the text
 * to "summit_deposit_msg" with "a78" set to "1001". switchTip advances and wraps tipIndex, then
 * takes the tip text and background from arrays the activity exposes.
 */
package braberio.renvefen.com.mine.presenter;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.DepositMsgAddRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.ui.activity.FateAssistantGuideActivity;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;

public class FateAssistantPresenter extends NetworkComponent {

    private FateAssistantGuideActivity activity;

    /**
     * Index into the activity's tip arrays; it always stays within 0 to 2.
     */
    private int tipIndex = 0;

    public FateAssistantPresenter(FateAssistantGuideActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds {"recordVoiceFrom":"1"}, turns it into a RECORD_VOICE_PAGE URI, dispatches it through
     * UriRouter, and then finishes this guide activity.
     */
    public void openVoiceRecorder() {
        HashMap params = new HashMap();
        params.put("recordVoiceFrom", "1");
        JSONObject jsonParams = new JSONObject(params);
        String voiceUri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.RECORD_VOICE_PAGE, jsonParams);
        UriRouter.getInstance().dispatch(activity, voiceUri);
        activity.finish();
    }

    public void submit() {
        String msg = activity.summaryEditText.getText().toString();
        // Blank or whitespace-only input stops here with a toast, and no request is sent.
        if (StringUtils.isWhitespaceOnly(msg)) {
            ToastUtils.showToast(activity, activity.getString(MineResources.StringIds.mine_msg_fate_tips_one));
            return;
        }
        submitSummary(msg);
    }

    private void submitSummary(String msg) {
        HashMap<String, String> params = new HashMap<>();
        params.put("a78", "1001");//model
        params.put("a14", msg);//content
        String url = UrlManager.getInstance().getServiceUrl("summit_deposit_msg");
        NetWorkRequetParams netWorkRequetParams = new NetWorkRequetParams(url, 2, params);
        BaseRspCallback callback = new BaseRspCallback<DepositMsgAddRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(DepositMsgAddRsp response, int id) {
                handleSubmitResponse(response, id);
            }

            public void handleSubmitResponse(DepositMsgAddRsp rsp, int id) {
                super.onResponse(rsp, id);
                // A reply that arrives but is not successful shows nothing; only transport errors
                // show the failure toast.
                if (rsp.isSucc()) {
                    ToastUtils.showToast(activity, activity.getString(MineResources.StringIds.mine_msg_fate_tips_two));
                    openVoiceRecorder();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                ToastUtils.showToast(activity, activity.getString(MineResources.StringIds.mine_msg_fate_tips_three));
            }
        };
        sendRequest(netWorkRequetParams, callback);
    }

    /**
     * Steps 0 to 1 to 2 and back to 0, so each tip array needs at least three entries.
     */
    public void switchTip(){
        tipIndex++;
        if (tipIndex >= 3) {
            tipIndex = 0;
        }
        activity.tipTextView.setText(activity.tipTexts[tipIndex]);
        activity.tipBackgroundView.setBackgroundResource(activity.tipBackgrounds[tipIndex]);
    }
}
