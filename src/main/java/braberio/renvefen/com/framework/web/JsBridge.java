/*
 * Exposes app actions and values to JavaScript running in a WebView, since each bridge method
 * carries @JavascriptInterface and page scripts can call it by name. Some calls read app state and
 * return it as a string, int or boolean: the version, the shared HTTP parameters, config limits
 * and network status. The others change the UI: they show a loading dialog or a toast, open a new
 * WebActivity, or build a URI for a UI path and dispatch it through UriRouter. All UI work uses
 * the Context passed to the constructor.
 */
package braberio.renvefen.com.framework.web;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import braberio.renvefen.com.util.AppUtil;
import braberio.renvefen.com.util.NetworkUtils;
import braberio.renvefen.com.util.ToastUtils;
import braberio.renvefen.com.framework.chat.CommonParams;
import braberio.renvefen.com.framework.config.ConfigManager;
import braberio.renvefen.com.framework.data.ParamsManager;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.httpclient.entity.SystemParamsEnumEntity;

public class JsBridge {

    /**
     * Host used for dialogs, toasts, routing and new web pages; showHUD casts it to Activity, so
     * it is expected to be one.
     */
    private Context context;

    public JsBridge(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void showHUD(String message) {
        // Skips the dialog when there is no context or the activity is already finishing, because
        // a dialog can no longer be shown on a closing window.
        if (context != null && !((Activity) context).isFinishing()) {
            LoadingDialogHelper.showLoadingWithMessage((Activity) context, message);
        }
    }

    @JavascriptInterface
    public void dismissHUD() {
        if (context != null) {
            LoadingDialogHelper.dismissLoading();
        }
    }

    @JavascriptInterface
    public void showToast(String message) {
        if (context != null) {
            ToastUtils.showToast(context, message);
        }
    }

    @JavascriptInterface
    public String getVersionName() {
        return AppUtil.getVersionName(context);
    }

    @JavascriptInterface
    public String getHttpPublicParams() {
        // Copies the common request parameters into a fastjson object so that JavaScript receives
        // one JSON string; for example, a map {a=1} becomes {"a":"1"}.
        HashMap<String, String> httpPublicMap = CommonParams.getParams(context);
        JSONObject json = new JSONObject();
        json.putAll(httpPublicMap);
        return json.toJSONString();
    }

    @JavascriptInterface
    public String getP1() {
        return ParamsManager.getInstance().getP1();
    }

    @JavascriptInterface
    public String getP2() {
        return ParamsManager.getInstance().getP2();
    }

    /**
     * 进入用户个人主页
     */
    @JavascriptInterface
    public void openUserHomepage(int userId, int source) {
        Map<String, String> map = new HashMap<>();
        map.put("userPagerId", userId + "");
        // The user id is sent as a string under the key userPagerId, and the map is wrapped in the
        // fully named org.json.JSONObject because the imported JSONObject is the fastjson class.
        String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.USER_PAGER, new org.json.JSONObject(map));
        UriRouter.getInstance().dispatch(context, uri);
    }

    @JavascriptInterface
    public void openNewWebPage(String url,String title) {
        // Always passes true for the title flag, so the given title is shown in the bar whenever
        // it is not empty.
        WebActivity.start(context,url,title,true);
    }

    @JavascriptInterface
    public boolean getNetWorkNetWorkStatus(){
       return NetworkUtils.isNetworkAvailable(context);
    }

    @JavascriptInterface
    public int getExchangeDayLimit(){
        // Reads the daily exchange limit from the user_profit_exchange system parameters. It
        // returns -1 when the parameter or its value is missing; otherwise it parses the stored
        // text, so "5" returns 5.
        SystemParamsEnumEntity systemParamsEnumEntity=ConfigManager.getInstance().getSystemParam("user_profit_exchange","exchange_day_limit");
        if(systemParamsEnumEntity==null||TextUtils.isEmpty(systemParamsEnumEntity.getEnumValue())){
            return -1;
        }else{
            return Integer.parseInt(systemParamsEnumEntity.getEnumValue());
        }
    }

    @JavascriptInterface
    public int getExchangeOnceLimit(){
        // Same lookup as getExchangeDayLimit, but for the per-exchange key exchange_one_limit,
        // with -1 for a missing value.
        SystemParamsEnumEntity systemParamsEnumEntity=ConfigManager.getInstance().getSystemParam("user_profit_exchange","exchange_one_limit");
        if(systemParamsEnumEntity==null||TextUtils.isEmpty(systemParamsEnumEntity.getEnumValue())){
            return -1;
        }else{
            return Integer.parseInt(systemParamsEnumEntity.getEnumValue());
        }
    }

    /**
     * A chat open status of 1 routes to the chatting page; any other status, or missing mine info,
     * routes to the page for opening chat.
     */
    @JavascriptInterface
    public void gotoChattingService(){
        //进入聊天服务
        if(ConfigManager.getInstance().getMineInfo()!=null&&ConfigManager.getInstance().getMineInfo().getChatOpenStatus()==1){
            String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.MINE_CHATTING_PAGER, null);
            UriRouter.getInstance().dispatch(context, uri);
        }else{
            String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.MINE_OPEN_CHATTING_PAGER, null);
            UriRouter.getInstance().dispatch(context, uri);
        }

    }

    @JavascriptInterface
    public void gotoReceiveAllGift(){
        //进入礼物列表
        String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.MINE_GIFTLIST_PAGER, null);
        UriRouter.getInstance().dispatch(context, uri);
    }

    @JavascriptInterface
    public void gotoChatTrust(){
        //进入充值页面
        String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.MINE_DEPOSIT_PAGER, null);
        UriRouter.getInstance().dispatch(context, uri);
    }
}
