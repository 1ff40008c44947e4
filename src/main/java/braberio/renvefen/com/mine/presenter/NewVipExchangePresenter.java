/*
 * Backs the new-member phone-credit exchange screen. It loads history and status into the activity
 * and checks a login flag that reveals the right-hand text. It also validates and submits an
 * exchange. submitExchange needs a valid phone number in numberEdit and an "exchangeId" long extra
 * on the launching intent; it shows a loading dialog and dismisses it on every network outcome.
 * Status 1 shows a success dialog whose confirm finishes the activity, while any other status
 * reloads the status and shows the server's failure text.
 */
package braberio.renvefen.com.mine.presenter;

import android.text.TextUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.framework.view.loading.PromptDialog;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.CheckNewVipExchageRsp;
import braberio.renvefen.com.httpclient.responseentity.GetNewVipExchangeHistoryRsp;
import braberio.renvefen.com.httpclient.responseentity.GetNewVipExchangeStatusRsp;
import braberio.renvefen.com.httpclient.responseentity.NewVipExchangeRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.mine.ui.activity.NewExchangeFeeActivity;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;

public class NewVipExchangePresenter extends NetworkComponent {

    private NewExchangeFeeActivity activity;


    public NewVipExchangePresenter(NewExchangeFeeActivity activity){
        this.activity = activity;
    }


    public void loadExchangeHistory(){
        HashMap param = new HashMap();
        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("get_new_vip_exchange_history"), 2,param);
        sendRequest(requetParams, new BaseRspCallback<GetNewVipExchangeHistoryRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(GetNewVipExchangeHistoryRsp response, int id) {
                super.onResponse(response, id);
                // Only a successful response with a body reaches the activity; failures are left
                // to the base callback.
                if (response.isSucc() && response.getBody()!=null){
                    activity.showExchangeHistory(response.getBody());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    public void loadExchangeStatus(){
        HashMap param = new HashMap();
        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("get_new_vip_exchange_status"), 2,param);
        sendRequest(requetParams, new BaseRspCallback<GetNewVipExchangeStatusRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(GetNewVipExchangeStatusRsp response, int id) {
                super.onResponse(response, id);
                if (response.isSucc() && response.getBody()!=null){
                    activity.showExchangeStatus(response.getBody());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    public void submitExchange(){
        // Validation order matters for the message shown: empty input, then phone format, then the
        // selected item.
        String num = activity.numberEdit.getText().toString();
        if (TextUtils.isEmpty(num)){
            ToastUtils.showToast(activity, "请输入手机号码");
            return;
        }
        if (!StringUtils.isPhoneNumber(num)){
            ToastUtils.showToast(activity, "请正确填写您的手机号");
            return;
        }
        // -1 marks both a missing intent and a missing extra, so either case asks the user to
        // choose an item first.
        long id = -1;
        if (activity.getIntent() != null){
            id = activity.getIntent().getLongExtra("exchangeId", -1);
        }
        if (id == -1){
            ToastUtils.showToast(activity, "请先选择您要兑换的福利");
            return;
        }
        LoadingDialogHelper.showLoading(activity);
        HashMap param = new HashMap();
        // The phone number goes under "a202" and the id under "a34" as a decimal string, e.g. id
        // 57 is sent as "57".
        param.put("a202", num);
        param.put("a34", id + "");
        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("submit_new_vip_exchange"), 2,param);
        sendRequest(requetParams, new BaseRspCallback<NewVipExchangeRsp>(new FastJsonParser()) {

            @Override
            public NewVipExchangeRsp parseNetworkResponse(Response response, int id) throws Exception {
                return super.parseNetworkResponse(response, id);
            }

            @Override
            public void onResponse(NewVipExchangeRsp response, int id) {
                super.onResponse(response, id);
                 // Status 1 means the top-up was accepted; its dialog cannot be cancelled, and
                 // confirm finishes the activity only if it is still alive.
                 if (response.isSucc() && response.getBody()!=null && response.getBody().getStatus() == 1){
                     final PromptDialog dialog = new PromptDialog(activity);
                     dialog.showWithCancelable("提交成功，话费会自动充值到您填写的手机号中", new PromptDialog.PromptListener() {
                         @Override
                         public void onConfirm() {
                             if (activity != null && !activity.isFinishing()){
                                 activity.finish();
                             }
                         }

                         @Override
                         public void onCancel() {

                         }
                     }, false, false);
                     dialog.setButtonTexts("", "确认");
                 }else if (response.isSucc() && response.getBody()!=null && response.getBody().getStatus() != 1) {
                     loadExchangeStatus();
                     // Fail type 3 passes an empty listener and other types pass null; both show
                     // the same text with only a confirm label.
                     if (response.getBody().getFailType() == 3){
                         final PromptDialog dialog = new PromptDialog(activity);
                         dialog.showWithCancelable(response.getBody().getFailStr(), new PromptDialog.PromptListener() {
                             @Override
                             public void onConfirm() {
                             }

                             @Override
                             public void onCancel() {

                             }
                         }, false, false);
                         dialog.setButtonTexts("", "确认");
                     }else {
                         final PromptDialog dialog = new PromptDialog(activity);
                         dialog.showWithCancelable(response.getBody().getFailStr(), null, false, false);
                         dialog.setButtonTexts("", "确认");
                     }
                 }else {
                     ToastUtils.showToast(activity, "提交失败，请重试");
                 }
                // Reached after every response branch, so loading is always dismissed once the
                // server answers.
                LoadingDialogHelper.dismissLoading();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                ToastUtils.showToast(activity, "提交失败，请重试");
                LoadingDialogHelper.dismissLoading();
            }
        });
    }

    public void checkLoginExchange(){
        HashMap param = new HashMap();
        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("check_new_vip_exchage_for_login"), 2,param);
        sendRequest(requetParams, new BaseRspCallback<CheckNewVipExchageRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(CheckNewVipExchageRsp response, int id) {
                super.onResponse(response, id);
                // Only flag 1 reveals the right-hand text; any other value leaves it as it is.
                if (response.isSucc() && response.getBody()!=null && response.getBody().getFlag()==1){
                    activity.showRightText();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }
}
