/*
 * Sets up the membership page of VipFragment: bindView hides the offer, status and exchange rows
 * that the session's checks rule out, copies cached package names into the offer rows, then loads
 * the banner and the current membership end dates. Two handlers query the same
 * check_new_vip_exchage service: checkExchange opens an exchange screen or shows a hint, and
 * checkActivity picks which web page to open. Most view work here only hides; the package end time
 * and message row are shown only while the matching hasVipPackage or hasVipMessage check is false.
 * Handlers that start screens first check that the fragment is still attached.
 */
package braberio.renvefen.com.mine.presenter;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import braberio.renvefen.com.framework.chat.VipCache;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.framework.web.WebActivity;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.entity.PayBannerEntity;
import braberio.renvefen.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.renvefen.com.httpclient.entity.UserVipInfo;
import braberio.renvefen.com.httpclient.entity.VipPackageEntity;
import braberio.renvefen.com.httpclient.entity.VipPrivilegesEntity;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.CheckNewVipExchageRsp;
import braberio.renvefen.com.httpclient.responseentity.PayBannerRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.imsocket.limit.GirlSendCountUtil;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.ui.activity.ExchangeFeeActivity;
import braberio.renvefen.com.mine.ui.activity.NewExchangeFeeTransitionActivity;
import braberio.renvefen.com.mine.ui.activity.OpenSendMsgActivity;
import braberio.renvefen.com.mine.ui.activity.OpenVipPackageActivity;
import braberio.renvefen.com.mine.ui.activity.VipFragment;
import braberio.renvefen.com.mine.viewpager.BannerHelper;
import braberio.renvefen.com.util.DateUtils;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;
import braberio.renvefen.com.prefs.PrefsFacade;

public class VipPagePresenter extends NetworkComponent {

    private VipFragment view;

    private ArrayList<VipPackageEntity> vipPackages;

    public VipPagePresenter(VipFragment view) {
        this.view = view;
    }

    public void bindView() {
        // Defaults to false, so the exchange-fee row is hidden unless this preference has been set
        // to true.
        boolean canExchangeFee = PrefsFacade.getBoolean2("vip_page_bill_exchange_key", false);
        // 判断是否购买会员包
        if (UserSession.getInstance().hasVipPackage()) {
            view.openVipRow.setVisibility(View.GONE);
            view.vipPackageRow.setVisibility(View.GONE);
            view.openMessageLine.setVisibility(View.GONE);
        }
        // 判断是否购买发消息包
        if (UserSession.getInstance().hasVipMessage()) {
            view.openMessageRow.setVisibility(View.GONE);
            view.vipMessageRow.setVisibility(View.GONE);
        }
        // vipInfoRow is hidden only when both checks are true; a single true check leaves it as it
        // was.
        if (UserSession.getInstance().hasVipPackage() && UserSession.getInstance().hasVipMessage()) {
            view.vipInfoRow.setVisibility(View.GONE);
        }
        // For sex 2 with GirlSendCountUtil.dailyLimit at -1, the message offer is hidden whatever
        // hasVipMessage says, and vipInfoRow also goes when hasVipPackage is true.
        if (UserSession.getInstance().getSex() == 2) {
            if (GirlSendCountUtil.dailyLimit == -1) {
                // 判断是否购买发消息包
                view.openMessageRow.setVisibility(View.GONE);
                // 判断是否购买会员包
                if (UserSession.getInstance().hasVipPackage()) {
                    view.vipInfoRow.setVisibility(View.GONE);
                }
            }
        }
        // 是否可以显示兑换话费
        if (UserSession.getInstance().hasChatId() || !canExchangeFee) {
            // Either a chat id in the session or a false preference is enough to hide the row.
            view.exchangeFeeRow.setVisibility(View.GONE);
        }
        // Type 1 packages fill the VIP offer labels and type 2 the message offer labels; blank
        // names or descriptions keep the layout's text, and other types are ignored. With an empty
        // cache the labels stay untouched and nothing is fetched here.
        if (VipCache.getVipPackages() != null && VipCache.getVipPackages().size() > 0) {
            vipPackages = VipCache.getVipPackages();
            for (VipPackageEntity entity : vipPackages) {
                if (entity != null) {
                    if (entity.type == 1) {
                        if (!StringUtils.isWhitespaceOnly(entity.name)) {
                            view.openVipName.setText(entity.name);
                        }
                        if (!StringUtils.isWhitespaceOnly(entity.mem)) {
                            view.openVipMember.setText(entity.mem);
                        }
                    } else if (entity.type == 2) {
                        if (!StringUtils.isWhitespaceOnly(entity.name)) {
                            view.openMessageName.setText(entity.name);
                        }
                        if (!StringUtils.isWhitespaceOnly(entity.mem)) {
                            view.openMessageMember.setText(entity.mem);
                        }
                    }
                }
            }
        }
        // With an assistant in the session no banner request is sent at all.
        if (UserSession.getInstance().hasAssistant()) {
            view.bannerIndicator.setVisibility(View.GONE);
            view.activityText.setVisibility(View.GONE);
        } else {
            loadBanner();
        }
        // Runs whether or not the banner is requested, and does not wait for it.
        bindVipPrivileges();
    }

    public void loadBanner() {
        HashMap<String, String> params = new HashMap<>();
        // The page code comes from the session's enum table; if it is missing or blank the request
        // goes out without a13.
        SystemParamsEnumEntity enumEntity = UserSession.getInstance().findEnumByCode("pages_code", "member center");
        if (enumEntity != null && !StringUtils.isWhitespaceOnly(enumEntity.getEnumValue())) {
            String page = enumEntity.getEnumValue();
            params.put("a13", page);
        }
        sendRequest(new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("new_banner"), 2, params), new BaseRspCallback<PayBannerRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(PayBannerRsp o, int id) {
                handleBanner(o, id);
            }

            public void handleBanner(PayBannerRsp payBannerRsp, int id) {
                // The base handler runs only inside this success branch; an unsuccessful reply
                // leaves the banner views unchanged.
                if (payBannerRsp.isSucc()) {
                    ArrayList<PayBannerEntity> entities = payBannerRsp.getBody();
                    if (entities != null && entities.size() > 0) {
                        // Stretches the banner container to fill its parent before the banner is
                        // built and added; ViewGroup.addView requires bannerView to have no parent
                        // yet.
                        RelativeLayout.LayoutParams bannerPagerParam = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        view.bannerIndicator.setLayoutParams(bannerPagerParam);
                        BannerHelper.setupBanner(view.getContext(), view.bannerView, view.bannerPager, entities);
                        view.bannerIndicator.addView(view.bannerView);
                    } else {
                        // An empty or null banner list hides the same views the assistant case
                        // hides.
                        view.bannerIndicator.setVisibility(View.GONE);
                        view.activityText.setVisibility(View.GONE);
                    }
                    super.onResponse(payBannerRsp, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // A failed request hides the banner area rather than leaving it empty.
                view.bannerIndicator.setVisibility(View.GONE);
                view.activityText.setVisibility(View.GONE);
            }
        });
    }

    public void bindVipPrivileges() {
        VipPrivilegesEntity privilegesEntity = UserSession.getInstance().getVipPrivileges();
        if (privilegesEntity != null && privilegesEntity.getVipList() != null) {
            List<UserVipInfo> entities = privilegesEntity.getVipList();
            if (entities.size() > 0) {
                for (UserVipInfo entity : entities) {
                    // Entries without an end time are skipped; the rest are parsed and rewritten
                    // with the pattern yyyy-MM-dd HH:mm before use.
                    if (entity != null && !StringUtils.isWhitespaceOnly(entity.getEndTime())) {
                        String endTime = DateUtils.formatDate(DateUtils.parseDateTime(entity.getEndTime()), "yyyy-MM-dd HH:mm");
                        // 套餐信息
                        if (entity.getType() == 1 && !UserSession.getInstance().hasVipPackage()) {
                            if (!StringUtils.isWhitespaceOnly(entity.getNewName())) {
                                view.vipPackageName.setText(entity.getNewName());
                            }
                            view.vipPackageEndTime.setText(endTime);
                            ImageManager.getInstance().display(view.vipPackageIcon, entity.getNewImgUrl());
                            view.vipPackageEndTime.setVisibility(View.VISIBLE);
                        }
                        // 文本消息信息
                        if (entity.getType() == 2 && !UserSession.getInstance().hasVipMessage()) {
                            view.vipMessageEndTime.setText(endTime);
                            if (!StringUtils.isWhitespaceOnly(entity.getNewName())) {
                                view.vipMessageName.setText(entity.getNewName());
                            }
                            view.vipMessageRow.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else if (UserSession.getInstance().hasVipPackage()) {
                // With no privilege entries, or no privilege data at all below, the same fallback
                // applies: hasVipPackage true hides the whole info row, otherwise only the message
                // row.
                view.vipInfoRow.setVisibility(View.GONE);
            } else {
                view.vipMessageRow.setVisibility(View.GONE);
            }
        } else if (UserSession.getInstance().hasVipPackage()) {
            view.vipInfoRow.setVisibility(View.GONE);
        } else {
            view.vipMessageRow.setVisibility(View.GONE);
        }
    }

    public void checkExchange() {
        HashMap<String, String> params = new HashMap<>();
        // Sends no parameters; the reply's flag decides the next screen.
        sendRequest(new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("check_new_vip_exchage"), 2, params), new BaseRspCallback<CheckNewVipExchageRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(CheckNewVipExchageRsp o, int id) {
                handleExchangeCheck(o, id);
            }

            public void handleExchangeCheck(CheckNewVipExchageRsp checkNewVipExchageRsp, int id) {
                super.onResponse(checkNewVipExchageRsp, id);
                // Flag 1 opens the transition screen with the reply's code as errorCode and flag 2
                // opens ExchangeFeeActivity, both only while attached; flag 3 shows a hint even
                // when detached, using a fixed message then since getString needs an attached
                // fragment. Any other flag, a failed reply or an empty body does nothing beyond
                // the base handler.
                if (checkNewVipExchageRsp.isSucc() && checkNewVipExchageRsp.getBody() != null && checkNewVipExchageRsp.getBody().getFlag() == 1 && view.isAdded()) {
                    Intent exchangeFeeTransitionActivity = new Intent(view.getActivity(), NewExchangeFeeTransitionActivity.class);
                    exchangeFeeTransitionActivity.putExtra("errorCode", checkNewVipExchageRsp.getBody().getCode());
                    view.getActivity().startActivity(exchangeFeeTransitionActivity);
                } else if (checkNewVipExchageRsp.isSucc() && checkNewVipExchageRsp.getBody() != null && checkNewVipExchageRsp.getBody().getFlag() == 2 && view.isAdded()) {
                    Intent exchangeFeeActivity = new Intent(view.getActivity(), ExchangeFeeActivity.class);
                    view.startActivity(exchangeFeeActivity);
                } else if (checkNewVipExchageRsp.isSucc() && checkNewVipExchageRsp.getBody() != null && checkNewVipExchageRsp.getBody().getFlag() == 3) {
                    // 提示用户兑换
                    ToastUtils.showToast(view.getActivity(), view.isAdded() ? view.getString(MineResources.StringIds.mine_msg_exchange_tips) : "您还没有参加活动，不能领取话费");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    public void openVipPackage() {
        Intent openVipPackageActivity = new Intent(view.getActivity(), OpenVipPackageActivity.class);
        view.startActivity(openVipPackageActivity);
    }

    public void openSendMsg() {
        // OpenSendMsgActivity is the screen whose list and header VipPackagePresenter fills.
        Intent openSendMsgActivity = new Intent(view.getActivity(), OpenSendMsgActivity.class);
        view.startActivity(openSendMsgActivity);
    }

    public void checkActivity() {
        HashMap<String, String> params = new HashMap<>();
        // Queries the same service as checkExchange but only to choose a web page: flag 2 opens
        // the active page, while flag 1, any other flag, a failed or empty reply and a request
        // error all open the new active page.
        sendRequest(new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("check_new_vip_exchage"), 2, params), new BaseRspCallback<CheckNewVipExchageRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(CheckNewVipExchageRsp o, int id) {
                handleActivityCheck(o, id);
            }


            public void handleActivityCheck(CheckNewVipExchageRsp checkNewVipExchageRsp, int id) {
                super.onResponse(checkNewVipExchageRsp, id);
                if (checkNewVipExchageRsp.isSucc() && checkNewVipExchageRsp.getBody() != null) {
                    if (checkNewVipExchageRsp.getBody().getFlag() == 1) {
                        openNewActiveWeb();
                    } else if (checkNewVipExchageRsp.getBody().getFlag() == 2) {
                        openActiveWeb();
                    } else {
                        openNewActiveWeb();
                    }
                } else {
                    openNewActiveWeb();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                openNewActiveWeb();
            }
        });
    }

    /**
     * Both openers call getString, so they open nothing once the fragment is no longer attached
     * when the response arrives.
     */
    private void openActiveWeb() {
        if (!view.isAdded()) {
            return;
        }
        // Reached only for flag 2 in checkActivity.
        WebActivity.start(view.getActivity(), UrlManager.getInstance().getServiceUrl("active"), view.getString(MineResources.StringIds.active_title), true);
    }

    private void openNewActiveWeb() {
        if (!view.isAdded()) {
            return;
        }
        // The default page for checkActivity, used for every outcome except flag 2.
        WebActivity.start(view.getActivity(), UrlManager.getInstance().getServiceUrl("new_active"), view.getString(MineResources.StringIds.active_title), true);
    }
}
