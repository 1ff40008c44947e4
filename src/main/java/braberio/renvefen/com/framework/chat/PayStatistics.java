package braberio.renvefen.com.framework.chat;

import android.app.Activity;

import java.util.Date;
import java.util.HashMap;

import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.alias.ParsedCallback;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.BaseRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.prefs.PrefsFacade;

public class PayStatistics {

    public static void reportPayment(Activity activity, int payType, final float price, int status, final int goodCode, final String orderNum) {

        // The key includes the user id; -1 means no registration time was recorded.
        long registTimeTmp = PrefsFacade.getLong("user_regist_time_" + UserSession.getInstance().getUserId(), -1L);
        // 当前时间
        long nowTime =  new Date().getTime();

        HashMap<String, String> params = new HashMap<>();
        String userType = "2";
        // The window is 24*60*60*1000 = 86,400,000 ms, so a user registered 3 hours ago
        // (10,800,000 ms) gets "1", while an older or unrecorded one gets "2".
        if (registTimeTmp != -1L && nowTime - registTimeTmp < 24 * 60 * 60 * 1000) {
            userType = "1";
        }

        params.put("userType", userType);
        params.put("orderNum", orderNum);
        params.put("payType", payType + "");
        params.put("price", price + "");
        params.put("status", status + "");
        params.put("goodCode", goodCode + "");
        NetworkManager.getInstance().request("payStatistics",
                new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("static_pay"),
                        2, params), new ParsedCallback<BaseRsp>(new FastJsonParser()) {
                    @Override
                    public void onResponse(BaseRsp response, int id) {
                        super.onResponse(response, id);
                        // The user id is read again when the response arrives, and a blank or
                        // whitespace-only order number skips the delete.
                        if (response.isSucc()) {
                            if (!StringUtils.isWhitespaceOnly(orderNum)) {
                                YSDaoMaster ysDaoMaster = YSDaoMaster.getInstance();
                                ysDaoMaster.delPayOrder(UserSession.getInstance().getUserId(), orderNum);
                            }
                        }
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                });
    }

}
