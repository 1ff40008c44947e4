/*
 * Loads three pieces of data for a diamond recharge screen: the user's diamond total, the packs on
 * offer and the page banners. Each is its own asynchronous request through the inherited
 * sendRequest, and successful results go to the DiamondCallback given at construction. The three
 * calls do not depend on each other and can run in any order. Only the pack request checks
 * connectivity first and shows a loading dialog, which both its success path and its error path
 * dismiss. Unsuccessful responses leave the callback untouched.
 */
package braberio.renvefen.com.mine.presenter;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.common.ConfigComponent;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.entity.DiamondPack;
import braberio.renvefen.com.httpclient.entity.PayBannerEntity;
import braberio.renvefen.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.DiamonNumRsp;
import braberio.renvefen.com.httpclient.responseentity.DiamondPackRsp;
import braberio.renvefen.com.httpclient.responseentity.PayBannerRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.util.NetworkUtils;
import braberio.renvefen.com.util.ToastUtils;

public class DiamondPresenter extends ConfigComponent {
    /**
     * Receiver of every result. It is set once in the constructor and used without a null check,
     * so it must be non-null before any load method runs.
     */
    private DiamondCallback callback;

    public DiamondPresenter(DiamondCallback callback) {
        this.callback = callback;
    }


    public void loadDiamondNum() {
        HashMap<String, String> params = new HashMap<>();
        // Sends an empty parameter map, and FastJsonParser turns the response into a DiamonNumRsp
        // before onResponse runs.
        sendRequest(new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("diamond_num"), 2, params), new BaseRspCallback<DiamonNumRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(DiamonNumRsp rs, int id) {
                handleDiamondNum(rs, id);
            }

            public void handleDiamondNum(DiamonNumRsp rs, int id) {
                super.onResponse(rs, id);
                // Only a response flagged successful reaches the callback; otherwise the displayed
                // total stays as it was.
                if (rs.isSucc()) {
                    callback.showDiamondNum(rs.getBody().getSumDiamondsNum());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }


    public void loadDiamondPacks(Context context) {
        // Without a connection the method shows a toast and returns before the dialog is shown, so
        // no dialog is left open.
        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastUtils.showNoNetworkToast(context);
            return;
        }
        // The cast requires context to be an Activity; any other Context throws ClassCastException
        // here.
        LoadingDialogHelper.showLoadingWithDefaultMessage((Activity) context);
        HashMap<String, String> params = new HashMap<>();

        sendRequest(new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("diamond_pack"), 2, params), new BaseRspCallback<DiamondPackRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(DiamondPackRsp rs, int id) {
                handleDiamondPacks(rs, id);
            }

            public void handleDiamondPacks(DiamondPackRsp rs, int id) {
                // The dialog is dismissed here on the response path and again in onError, so it
                // closes however the request ends.
                LoadingDialogHelper.dismissLoading();
                super.onResponse(rs, id);
                if (rs.isSucc()) {
                    callback.showDiamondPacks(rs.getBody());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingDialogHelper.dismissLoading();
                super.onError(call, e, id);
            }
        });
    }

    /**钻石充值页面的banner接口
     *
     */
    public void loadBanners(){
        HashMap<String, String> params = new HashMap<>();
        // The page code comes from a session enum looked up by code pair. When the lookup returns
        // null, the literal fallback is sent under the same a13 key.
        SystemParamsEnumEntity entity = UserSession.getInstance().findEnumByCode("pages_code", "my diamond");
        if (entity != null) {
            params.put("a13", entity.getEnumValue());
        } else {
            params.put("a13", "1043");
        }
        sendRequest(new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("new_banner"), 2, params), new BaseRspCallback<PayBannerRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(PayBannerRsp rs, int id) {
                handleBanners(rs, id);
            }

            public void handleBanners(PayBannerRsp rs, int id){
                if (rs.isSucc()){
                    ArrayList<PayBannerEntity> bannerLists = rs.getBody();
                    // A null or empty body is replaced by a new empty list, so on success
                    // showBanners always receives a non-null list.
                    if (bannerLists != null && bannerLists.size() > 0){
                        callback.showBanners(bannerLists);
                    }else{
                        callback.showBanners(new ArrayList<PayBannerEntity>());
                    }
                    // In this handler super.onResponse runs after the callback and only for
                    // successful responses, while the other two handlers call it first.
                    super.onResponse(rs, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }



    /**
     * Implemented by the screen; each method is called only after a successful response to the
     * matching request.
     */
    public interface DiamondCallback {
        void showDiamondNum(long num);

        void showBanners(ArrayList<PayBannerEntity> banners);

        void showDiamondPacks(List<DiamondPack> diamondPacks);
    }

}
