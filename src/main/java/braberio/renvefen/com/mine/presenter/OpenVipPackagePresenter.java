/*
 * Fills the activity's package list with VIP packages and the highest VIP's codes, taken from
 * VipCache when both are there and otherwise fetched by two chained requests. loadPackages may
 * call requestVipPackages, which on success calls requestHighestVipPackage, which calls setupList.
 * The vipInfos and highestVip fields carry results from one step to the next. A failed or empty
 * response in either request ends the chain, and the list is not drawn.
 */
package braberio.renvefen.com.mine.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import okhttp3.Call;
import braberio.renvefen.com.framework.chat.VipCache;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.entity.VipCode;
import braberio.renvefen.com.httpclient.entity.VipInfo;
import braberio.renvefen.com.httpclient.entity.VipPackageEntity;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.HighestVipPackageRsp;
import braberio.renvefen.com.httpclient.responseentity.VipPackageRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.ui.activity.OpenVipPackageActivity;
import braberio.renvefen.com.mine.ui.adapter.VipPackageAdapter;
import braberio.renvefen.com.util.RequestConfig;

public class OpenVipPackagePresenter extends NetworkComponent {

    private VipPackageAdapter vipAdapter;
    private LinearLayoutManager layoutManager;
    private OpenVipPackageActivity activity;

    private ArrayList<VipPackageEntity> packageEntities;
    private VipInfo highestVip; // 最高级的VIP会员

    /**
     * Package infos shown as list rows; setupList reads them, so they must be set before the
     * highest VIP arrives.
     */
    private ArrayList<VipInfo> vipInfos;

    public OpenVipPackagePresenter(OpenVipPackageActivity activity) {
        this.activity = activity;
    }

    public void loadPackages() {
        packageEntities = VipCache.getVipPackages();
        if (packageEntities == null || packageEntities.size() <= 0) {
            requestVipPackages();
            return;
        }
        // The first non-null entity of type 1 supplies the rows; entities of any other type are
        // skipped.
        for (VipPackageEntity packageEntity : packageEntities) {
            if (packageEntity != null && packageEntity.type == 1) {
                vipInfos = packageEntity.list;
                break;
            }
        }
        // No entity of type 1 in the cache is handled like an empty cache: both lists are fetched
        // from the network.
        if (vipInfos == null) {
            requestVipPackages();
            return;
        }
        // With packages cached but no cached highest VIP, the highest VIP is requested and the
        // list is drawn when it arrives.
        highestVip = VipCache.getVipInfo();
        if (highestVip == null) {
            requestHighestVipPackage();
            return;
        }
        setupList(vipInfos, highestVip.list);
    }

    /**
     * Drawing needs both responses, so this request feeds the next one rather than calling
     * setupList itself.
     */
    public void requestVipPackages() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("a78", "1");
        params.put("a188", "1");
        NetWorkRequetParams vipParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("pay_vippackge"), 2, params);
        sendRequest(vipParams, new BaseRspCallback<VipPackageRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(VipPackageRsp vipRsp, int id) {
                super.onResponse(vipRsp, id);
                // Each check guards the next access. An error, an empty body or a first entity
                // with no infos stops here, so nothing further is requested.
                if (vipRsp != null && vipRsp.isSucc() && vipRsp.getBody() != null && vipRsp.getBody().size() > 0 && vipRsp.getBody().get(0) != null
                        && vipRsp.getBody().get(0).list != null && vipRsp.getBody().get(0).list.size() > 0) {
                    // Only the first entity of the body is used, with no check of its type as in
                    // loadPackages.
                    vipInfos = vipRsp.getBody().get(0).list;
                    requestHighestVipPackage();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    /**
     * Sends no parameters. It reads vipInfos as set earlier by loadPackages or requestVipPackages,
     * so it must run after one of them.
     */
    public void requestHighestVipPackage() {
        HashMap<String, String> params = new HashMap<String, String>();
        NetWorkRequetParams vipParams = new NetWorkRequetParams(
                UrlManager.getInstance().getServiceUrl("pay_highest_vippackge"),
                2, params);
        sendRequest(vipParams, new BaseRspCallback<HighestVipPackageRsp>(new FastJsonParser()) {

            @Override
            public void onResponse(HighestVipPackageRsp vipRsp, int id) {
                super.onResponse(vipRsp, id);
                // On success the result replaces highestVip but is not written to VipCache.
                if (vipRsp != null && vipRsp.isSucc() && vipRsp.getBody() != null) {
                    highestVip = vipRsp.getBody();
                    setupList(vipInfos, highestVip.list);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    /**
     * Linear search of RequestConfig.Defaults.EMPTY_INTS. If that array held 3 and 5, code 5 would
     * give true and code 4 false. An empty array rejects every code.
     */
    private boolean isAllowedCode(int code) {
        boolean isAllowed = false;
        for (int i = 0; i < RequestConfig.Defaults.EMPTY_INTS.length; i++) {
            if (code == RequestConfig.Defaults.EMPTY_INTS[i]) {
                isAllowed = true;
                break;
            }
        }
        return isAllowed;
    }

    /**
     * Removes codes from the lists it is handed in place, so callers holding the same lists see
     * them shortened.
     */
    private void setupList(final ArrayList<VipInfo> infos, ArrayList<VipCode> uniqueCodes) {
        // A null highest-VIP code list skips filtering and drawing alike, and the list stays as it
        // was.
        if (uniqueCodes != null) {
            Iterator<VipCode> iterator = uniqueCodes.iterator();
            for (; iterator.hasNext(); ) {
                VipCode vipCode = iterator.next();
                if (!isAllowedCode(vipCode.code)) {
                    iterator.remove();
                }
            }
            // The same filter runs on each row's own codes; rows whose code list is null are left
            // alone.
            for (VipInfo info : infos) {
                if (info.list != null) {
                    iterator = info.list.iterator();
                    for (; iterator.hasNext(); ) {
                        VipCode vipCode = iterator.next();
                        if (!isAllowedCode(vipCode.code)) {
                            iterator.remove();
                        }
                    }
                }
            }
            // A new layout manager and adapter are built on every call, so a second call replaces
            // the first list's contents.
            layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            activity.packageList.setLayoutManager(layoutManager);
            activity.packageList.setHasFixedSize(true);

            vipAdapter = new VipPackageAdapter(activity, infos, uniqueCodes);
            activity.packageList.setAdapter(vipAdapter);
            // The listener keeps this layoutManager, so it works on the rows of this list only.
            vipAdapter.setOnShowCodeListener(new VipPackageAdapter.OnVipCodeShowListener() {
                @Override
                public void onShowCodeClick(int position) {
                    // Only the clicked item shows its code area; the others show the toggle instead
                    for (int i = 0; i < infos.size(); i++) {
                        // Positions not currently laid out give null and are skipped, so
                        // off-screen rows keep whatever state they had.
                        View itemView = layoutManager.findViewByPosition(i);
                        if (itemView == null) {
                            continue;
                        }
                        View vipCodeRl = itemView.findViewById(MineResources.Id2.vip_code_rl);
                        View showVipCode = itemView.findViewById(MineResources.Id2.show_vip_code);
                        if (vipCodeRl == null || showVipCode == null) {
                            continue;
                        }
                        // Every visible row is reset first, then the clicked one is flipped. With
                        // four rows and position 2 clicked, rows 0, 1 and 3 show the toggle and
                        // row 2 shows its code area.
                        vipCodeRl.setVisibility(View.GONE);
                        showVipCode.setVisibility(View.VISIBLE);
                        if (i == position) {
                            vipCodeRl.setVisibility(View.VISIBLE);
                            showVipCode.setVisibility(View.GONE);
                        }
                    }
                }
            });
            // Called once after the adapter is set, with both flags false.
            activity.packageList.setLoadMoreState(false, false);
        }
    }
}
