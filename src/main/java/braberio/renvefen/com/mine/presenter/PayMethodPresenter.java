/*
 * Fetches the available payment types and hands them to a PayMethodListener, keeping the latest
 * list in a field. loadPayTypes checks connectivity first; when offline it shows a no-network
 * toast and sends nothing. Otherwise it posts empty parameters to "pay_method". Only a successful
 * reply with a non-null body updates the field and notifies the listener, so failures and errors
 * leave the previous list in place.
 */
package braberio.renvefen.com.mine.presenter;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.entity.PayTypeEntity;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.PayCounterRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.util.NetworkUtils;
import braberio.renvefen.com.util.ToastUtils;

public class PayMethodPresenter extends NetworkComponent {

    /**
     * Holds the list from the most recent successful load, and is null before one has arrived.
     */
    private List<PayTypeEntity> payTypes;
    private PayMethodListener listener;

    public PayMethodPresenter(PayMethodListener listener) {
        this.listener = listener;
    }

    /**
     * 加载支付方式
     */
    public void loadPayTypes(Context context){
        // The connectivity check happens before any request is built, so an offline call has no
        // callback and no listener notification.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showNoNetworkToast(context);
            return;
        }
        HashMap<String,String> params = new HashMap<>();
        String url = UrlManager.getInstance().getServiceUrl("pay_method");
        NetWorkRequetParams netWorkRequetParams = new NetWorkRequetParams(url, 2, params);
        BaseRspCallback callback = new BaseRspCallback<PayCounterRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(PayCounterRsp response, int id) {
                handlePayTypesResponse(response, id);
            }
            public void handlePayTypesResponse(PayCounterRsp rsp, int id) {
                super.onResponse(rsp, id);
                // Both conditions are required; a successful reply with a null body does not
                // notify the listener.
                if (rsp.isSucc() && rsp.getBody() != null) {
                    payTypes = rsp.getBody();
                    listener.onPayTypesLoaded(payTypes);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors only reach the base handler, and the listener is not called.
                super.onError(call, e, id);
            }
        };
        sendRequest(netWorkRequetParams, callback);
    }

    /**
     * The callback receives the body list exactly as parsed from the reply.
     */
    public interface PayMethodListener {
        void onPayTypesLoaded(List<PayTypeEntity> list);
    }

}
