/*
 * Sends a fee-exchange request and, on success, refreshes the session's VIP privileges and writes
 * result texts straight into the public views of ExchangeFeeActivity. exchange sends the given
 * number under "a163". A successful reply starts loadVipPrivileges and fills the title, message
 * and hint views. loadVipPrivileges stores a successful body in UserSession. Failed replies and
 * transport errors change nothing on screen.
 */
package braberio.renvefen.com.mine.presenter;

import java.util.HashMap;

import okhttp3.Call;

import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.ExchangeFeeReq;
import braberio.renvefen.com.httpclient.responseentity.VipPrivilegesRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.ui.activity.ExchangeFeeActivity;

public class ExchangeFeePresenter extends NetworkComponent {

    /**
     * Typed as ExchangeFeeActivity because the callback writes to that activity's view fields
     * directly.
     */
    private ExchangeFeeActivity activity;

    public ExchangeFeePresenter(ExchangeFeeActivity activity) {
        this.activity = activity;
    }

    /**
     * num is sent unchanged; no validation is done here.
     */
    public void exchange(String num) {
        HashMap<String, String> params = new HashMap<>();
        params.put("a163", num);
        String url = UrlManager.getInstance().getServiceUrl("exchange");
        NetWorkRequetParams netWorkRequetParams = new NetWorkRequetParams(url, 2, params);
        BaseRspCallback<ExchangeFeeReq> callback = new BaseRspCallback<ExchangeFeeReq>(new FastJsonParser()) {
            @Override
            public void onResponse(ExchangeFeeReq response, int id) {
                handleExchangeResponse((ExchangeFeeReq) response, id);
            }

            public void handleExchangeResponse(ExchangeFeeReq exchangeFeeReq, int id) {
                super.onResponse(exchangeFeeReq, id);
                if (exchangeFeeReq.isSucc()) {
                    // The privilege refresh is asynchronous, so the texts below are set before it
                    // completes.
                    loadVipPrivileges();
                    activity.feeTitleView.setText(activity.getResources().getString(MineResources.StringIds.changeFee_er));
                    // The message is the changeFee_err text, then the reply body's newName, then
                    // the changeFee_errr text. Taking newName from a null body would throw here.
                    activity.feeMessageView.setText(activity.getResources().getString(MineResources.StringIds.changeFee_err) + exchangeFeeReq.getBody().newName + activity.getResources().getString(MineResources.StringIds.changeFee_errr));
                    activity.feeHintView.setText(activity.getResources().getString(MineResources.StringIds.changeFee_errrr));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        };
        sendRequest(netWorkRequetParams, callback);
    }

    /**
     * Sends an empty parameter map to "extraction_of_vip_privileges".
     */
    public void loadVipPrivileges() {
        HashMap<String, String> params = new HashMap<>();
        String url = UrlManager.getInstance().getServiceUrl("extraction_of_vip_privileges");
        NetWorkRequetParams netWorkRequetParams = new NetWorkRequetParams(url, 2, params);
        BaseRspCallback<VipPrivilegesRsp> callback = new BaseRspCallback<VipPrivilegesRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(VipPrivilegesRsp response, int id) {
                handleVipPrivilegesResponse((VipPrivilegesRsp) response, id);
            }
            public void handleVipPrivilegesResponse(VipPrivilegesRsp rsp, int id) {
                // The session is updated before super.onResponse, whereas the other callbacks in
                // these presenters call super first.
                if (rsp.isSucc()) {
                    UserSession.getInstance().setVipPrivileges(rsp.getBody());
                }
                super.onResponse(rsp, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        };
        sendRequest(netWorkRequetParams, callback);
    }
}
