/*
 * Loads gift send records once and reports the outcome through a two-method callback. When the
 * local store already returns an unshown record, no request is made and the caller is told the
 * records are loaded. Otherwise one request fetches the records, saves a non-empty result to the
 * store, and then reports loaded or empty.
 */
package braberio.renvefen.com.yue.presenter;

import okhttp3.Call;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.daobase.db.entity.GiftSendEnity;
import braberio.renvefen.com.framework.uibase.common.ConfigComponent;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.GiftSendRecordsRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;

public class GiftSendRecordsPresenter extends ConfigComponent {

    /**
     * Receives exactly one of the two outcomes for each loadSendRecords call that ends in a
     * callback.
     */
    private RecordsCallback callback;

    public GiftSendRecordsPresenter(RecordsCallback callback) {
        this.callback = callback;
    }

    public void loadSendRecords() {
        // Any non-null result from the store counts as records already present, so the network is
        // skipped.
        if (YSDaoMaster.getInstance().queryUnShowGiftSend() == null) {
            NetWorkRequetParams ntrp = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("send_records"), 2);
            sendRequest(ntrp, new BaseRspCallback<GiftSendRecordsRsp>(new FastJsonParser()) {
                @Override
                public void onResponse(GiftSendRecordsRsp response, int id) {
                    handleSendRecords(response, id);
                }

                public void handleSendRecords(GiftSendRecordsRsp rsp, int id) {
                    super.onResponse(rsp, id);

                    // A reply with isSucc false returns here without calling either callback
                    // method, so the caller hears nothing.
                    if (!rsp.isSucc()) {
                        return;
                    }
                    if (rsp.getBody().size() > 0) {
                        // Records are saved before onRecordsLoaded fires, so the callback can read
                        // them from the store.
                        YSDaoMaster.getInstance().insertObjects(rsp.getBody(), GiftSendEnity.class, false);
                        callback.onRecordsLoaded();
                    } else {
                        callback.onRecordsEmpty();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);

                    // A failed request is reported the same way as an empty list.
                    callback.onRecordsEmpty();
                }
            });
        } else {
            callback.onRecordsLoaded();
        }
    }

    public interface RecordsCallback {
        void onRecordsLoaded();

        void onRecordsEmpty();
    }
}
