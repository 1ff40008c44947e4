/*
 * Shows one VIP package from the cached package list on VipCodeActivity and opens the payment
 * counter for it. loadVipData reads the wanted package code from the launching intent. It takes
 * the list of the first cached entity whose type is 1, drops each VipCode whose code is not in
 * RequestConfig.Defaults.EMPTY_INTS, and binds the first VipInfo whose vipLable equals the code.
 * openPayCounter only acts after such a match, since it relies on selectedVip set there.
 */
package braberio.renvefen.com.mine.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import braberio.renvefen.com.framework.chat.VipCache;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.httpclient.entity.VipCode;
import braberio.renvefen.com.httpclient.entity.VipInfo;
import braberio.renvefen.com.httpclient.entity.VipPackageEntity;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.ui.activity.PayCounterActivity;
import braberio.renvefen.com.mine.ui.activity.VipCodeActivity;
import braberio.renvefen.com.mine.ui.adapter.VipCodeAdapter;
import braberio.renvefen.com.util.RequestConfig;
import braberio.renvefen.com.util.StringUtils;

import com.renvefen.paylibrary.synthesizepay.utils.NumberUtils;

public class VipCodePresenter extends NetworkComponent {
    private VipCodeActivity activity;
    /**
     * Set only when loadVipData finds a matching package; stays null otherwise, and openPayCounter
     * then does nothing.
     */
    private VipInfo selectedVip;
    private LinearLayoutManager vipLayoutManager;
    private VipCodeAdapter vipCodeAdapter;
    private ArrayList<VipInfo> vipList;
    /**
     * The "vip_package_code" extra, or 0 when the extra is absent; compared with VipInfo.vipLable.
     */
    private int packageCode;
    private ArrayList<VipPackageEntity> vipPackages;

    public VipCodePresenter(VipCodeActivity activity) {
        this.activity = activity;
    }

    public void loadVipData() {
        if (null != activity.getIntent()) {
            packageCode = activity.getIntent().getIntExtra("vip_package_code", 0);
        }
        // A null or empty cache ends loading with nothing bound.
        vipPackages = VipCache.getVipPackages();
        if (vipPackages == null || vipPackages.size() <= 0) {
            return;
        }
        // Only the first non-null entity of type 1 is used; later ones of that type are ignored.
        for (VipPackageEntity entity : vipPackages) {
            if (entity != null && entity.type == 1) {
                vipList = entity.list;
                break;
            }
        }

        if (vipList != null) {
            for (VipInfo vipInfo : vipList) {
                if (vipInfo.list == null) continue;
                // Entries are removed through the iterator, so the list can shrink while it is
                // walked without a ConcurrentModificationException.
                Iterator<VipCode> vipCodes = vipInfo.list.iterator();
                while (vipCodes.hasNext()) {
                    if (!isCodeValid(vipCodes.next().code)) {
                        vipCodes.remove();
                    }
                }
            }
        }

        if (vipList == null || vipList.size() <= 0) {
            return;
        }
        // The first VipInfo whose label equals packageCode is bound; without a match the screen
        // stays unfilled.
        for (VipInfo vipInfo : vipList) {
            if (vipInfo != null && vipInfo.vipLable == packageCode) {
                selectedVip = vipInfo;
                bindVipInfo(vipInfo);
                break;
            }
        }
    }

    /**
     * A linear search: true as soon as the code equals an array entry. Codes missing from the
     * array count as invalid and are removed by loadVipData.
     */
    private boolean isCodeValid(int code) {
        boolean valid = false;
        for (int i = 0; i < RequestConfig.Defaults.EMPTY_INTS.length; i++) {
            if (code == RequestConfig.Defaults.EMPTY_INTS[i]) {
                valid = true;
                break;
            }
        }
        return valid;
    }

    private void bindVipInfo(VipInfo vipInfo) {
        // Months 1, 3 and 6 get their own text; any other value, such as 12 or 0, falls to the
        // twelve-month text.
        if (vipInfo.month == 1) {
            activity.monthText.setText(RenveFenApplication.getInstance().getString(MineResources.StringIds.pay_one_moth));
        } else if (vipInfo.month == 3) {
            activity.monthText.setText(RenveFenApplication.getInstance().getString(MineResources.StringIds.pay_three_moth));
        } else if (vipInfo.month == 6) {
            activity.monthText.setText(RenveFenApplication.getInstance().getString(MineResources.StringIds.pay_six_moth));
        } else {
            activity.monthText.setText(RenveFenApplication.getInstance().getString(MineResources.StringIds.pay_twelve_moth));
        }
        // The int cast drops the fraction, so a price of 29.9 is shown as "29" followed by the
        // currency unit text.
        activity.priceText.setText((int) vipInfo.price + activity.getString(MineResources.StringIds.income_company));

        ImageManager.getInstance().display(activity.vipImage, vipInfo.imgUrl);

        if (!StringUtils.isWhitespaceOnly(vipInfo.showName))
            activity.nameText.setText(vipInfo.showName);

        // A blank advance or "0" hides the bonus-months line; otherwise the value fills the
        // give_month format.
        if (!StringUtils.isWhitespaceOnly(vipInfo.advance) && !vipInfo.advance.equals("0"))
            activity.advanceText.setText(String.format(RenveFenApplication.getInstance().getResources().getString(MineResources.StringIds.give_month), vipInfo.advance));
        else
            activity.advanceText.setVisibility(View.GONE);

        if (!StringUtils.isWhitespaceOnly(vipInfo.giveDetailName))
            activity.giveText.setText(activity.getString(MineResources.StringIds.app_action_give) + vipInfo.giveDetailName);
        else
            activity.giveText.setVisibility(View.GONE);

        // A discount of 0 or less, or exactly 10, hides the label. A whole value such as 8.0 is
        // shown as "8", and 8.5 stays "8.5".
        if (vipInfo.discount <= 0 || vipInfo.discount == 10) {
            activity.discountText.setVisibility(View.GONE);
        } else {
            if (NumberUtils.isWholeNumber(vipInfo.discount)) {
                activity.discountText.setText(String.format(activity.getResources().getString(MineResources.StringIds.pay_discount_tv), (int) vipInfo.discount + ""));
            } else {
                activity.discountText.setText(String.format(activity.getResources().getString(MineResources.StringIds.pay_discount_tv), vipInfo.discount + ""));
            }
        }
        // The memo is hidden when it is blank or when the session's chatId() check is true.
        if (StringUtils.isWhitespaceOnly(vipInfo.mem) || UserSession.getInstance().chatId()) {
            activity.memText.setVisibility(View.GONE);
        } else {
            activity.memText.setText(vipInfo.mem);
        }

        // The code list is only set up when filtering left at least one code.
        if (vipInfo.list != null && vipInfo.list.size() > 0) {
            vipLayoutManager = new LinearLayoutManager(activity);
            vipLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            activity.codeRecyclerView.setLayoutManager(vipLayoutManager);
            activity.codeRecyclerView.setHasFixedSize(true);
            vipCodeAdapter = new VipCodeAdapter(activity, vipInfo.list);
            activity.codeRecyclerView.setAdapter(vipCodeAdapter);
        }
    }

    /**
     * Passes the selected package's price, code and discount to PayCounterActivity along with page
     * type 2.
     */
    public void openPayCounter() {
        if (selectedVip != null) {
            Intent intent = new Intent(activity, PayCounterActivity.class);
            intent.putExtra("PAY_COUNTER_PRICE", selectedVip.price);
            intent.putExtra("PAY_COUNTER_CODE", selectedVip.code);
            intent.putExtra("PAY_COUNTER_DISCOUNT", selectedVip.discount);
            intent.putExtra("PAY_COUNTER_PAGE_TYPE", 2);
            activity.startActivity(intent);
        }
    }
}
