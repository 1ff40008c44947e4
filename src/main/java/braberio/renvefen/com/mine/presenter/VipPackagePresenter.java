/*
 * Fills the send-message package screen: it takes the package list whose type is 2, shows its
 * entries in a vertical list and copies the entry with code 1011 into the header name, text and
 * icon. Cached packages from VipCache are used first; when the cache is empty or has no usable
 * type-2 list it asks the server and uses the first returned package instead. A request error or
 * an empty reply leaves the screen unfilled.
 */
package braberio.renvefen.com.mine.presenter;

import android.support.v7.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import braberio.renvefen.com.framework.chat.VipCache;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.entity.VipCode;
import braberio.renvefen.com.httpclient.entity.VipInfo;
import braberio.renvefen.com.httpclient.entity.VipPackageEntity;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.VipPackageRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.mine.ui.activity.OpenSendMsgActivity;
import braberio.renvefen.com.mine.ui.adapter.SendMsgPackageAdapter;
import braberio.renvefen.com.util.StringUtils;

public class VipPackagePresenter extends NetworkComponent {

    private OpenSendMsgActivity activity;
    private LinearLayoutManager layoutManager;

    private SendMsgPackageAdapter adapter;

    private ArrayList<VipPackageEntity> packages;
    /**
     * Last list bound to the screen; it stays set between calls, so a later call whose cache holds
     * no type-2 entry reuses it instead of fetching.
     */
    private ArrayList<VipInfo> vipInfos;

    public VipPackagePresenter(OpenSendMsgActivity activity) {
        this.activity = activity;
    }

    public void loadVipPackages() {
        if (VipCache.getVipPackages() != null && VipCache.getVipPackages().size() > 0) {
            packages = VipCache.getVipPackages();
            for (VipPackageEntity entity : packages) {
                if (entity != null) {
                    // Takes the first non-null package of type 2; a type-2 package with a null
                    // list counts as missing and triggers a fetch.
                    if (entity.type == 2) {
                        vipInfos = entity.list;
                        break;
                    }
                }
            }
            if (vipInfos == null) {
                fetchVipPackages();
            } else {
                setupList(vipInfos);
                bindVipInfo(vipInfos);
            }
        } else {
            fetchVipPackages();
        }
    }

    private void fetchVipPackages() {
        HashMap<String, String> params = new HashMap<>();
        params.put("a78", "2");
        sendRequest(new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("pay_vippackge"), 2, params), new BaseRspCallback<VipPackageRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(VipPackageRsp o, int id) {
                handleVipPackages(o, id);
            }

            public void handleVipPackages(VipPackageRsp vipPackageRsp, int id) {
                super.onResponse(vipPackageRsp, id);
                // Unlike the cache path, this takes the first package in the reply without
                // checking its type, and needs its list to be non-empty.
                if (vipPackageRsp != null && vipPackageRsp.isSucc() && vipPackageRsp.getBody() != null && vipPackageRsp.getBody().size() > 0 && vipPackageRsp.getBody().get(0) != null) {
                    if (vipPackageRsp.getBody().get(0).list != null && vipPackageRsp.getBody().get(0).list.size() > 0) {
                        vipInfos = vipPackageRsp.getBody().get(0).list;
                        setupList(vipInfos);
                        bindVipInfo(vipInfos);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors only reach the base handler; list and header stay as they were.
                super.onError(call, e, id);
            }
        });
    }

    public void setupList(ArrayList<VipInfo> vipInfos) {
        // Builds a new layout manager and adapter on every call, so a later fetch replaces
        // whatever list was shown.
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        activity.messageList.setLayoutManager(layoutManager);
        activity.messageList.setHasFixedSize(true);
        adapter = new SendMsgPackageAdapter(activity, vipInfos);
        activity.messageList.setAdapter(adapter);
    }

    private void bindVipInfo(ArrayList<VipInfo> vipInfos) {
        ArrayList<VipCode> vipCodes = new ArrayList<>();
        if (vipInfos != null && vipInfos.size() > 0) {
            for (VipInfo vipInfo: vipInfos) {
                if (vipInfo != null && vipInfo.list != null && vipInfo.list.size() > 0) {
                    for (VipCode vipCode : vipInfo.list) {
                        // The break leaves only the inner loop: within one entry the first
                        // code-1011 item wins, but a later entry with its own such item overwrites
                        // the header again. A blank name or remark keeps the existing text, while
                        // the icon is always loaded.
                        if (vipCode.code == 1011) {
                            if (!StringUtils.isWhitespaceOnly(vipCode.newName)) {
                                activity.sendMsgNameText.setText(vipCode.newName);
                            }
                            if (!StringUtils.isWhitespaceOnly(vipCode.remark)) {
                                activity.sendMsgText.setText(vipCode.remark);
                            }
                            ImageManager.getInstance().display(activity.rightIcon, vipCode.newImgUrl);
                            break;
                        }
                    }
                }
            }
        }
    }
}
