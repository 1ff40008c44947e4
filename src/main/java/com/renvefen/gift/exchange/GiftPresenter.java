/*
 * Drives GiftSendDialog's gift pages, package (rest) gift list, diamond balance and gift sending,
 * writing results straight into the dialog's public fields and views. loadGiftList(-1) is the
 * entry point: it loads page 1, sets the selection, starts loadRestGiftList, sizes the send pages
 * and shows the dialog. Later page indexes each fill one page. sendGift posts the selected gift
 * code; on success it refreshes the diamond count, reloads the package list when tabMode is 1,
 * plays a display or shows a toast, and reports to the GiftSendListener. needEmptyHint and
 * firstLoad carry state from one package list load to the next.
 */
package com.renvefen.gift.exchange;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.renvefen.gift.GiftResourceIds;
import com.renvefen.gift.activity.GiftSendDialog;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.daobase.db.entity.GiftInfoEnitiy;
import braberio.renvefen.com.framework.session.VChatManager;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.entity.GiftListEntiy;
import braberio.renvefen.com.httpclient.entity.GiftRestEntity;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.DiamonNumRsp;
import braberio.renvefen.com.httpclient.responseentity.GetGiftListRsp;
import braberio.renvefen.com.httpclient.responseentity.GetRestGiftListRsp;
import braberio.renvefen.com.httpclient.responseentity.SendGiftRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.util.ToastUtils;
import braberio.renvefen.com.activity.ActivityStack;

public class GiftPresenter extends NetworkComponent {
    private GiftSendDialog dialog;
    public int pageIndex = 0;
    public boolean selectedFlag = false;
    public long diamondCount = 0;
    private GiftSendListener listener;
    /**
     * Set once a gift is sent in tabMode 1. From then on, an empty package list also shows the
     * no-package layout and hides the pager, strip and bottom layout.
     */
    private boolean needEmptyHint = false;
    /**
     * True until the first package list response arrives; an error does not clear it. Only an
     * empty reply while it is true removes the gift tab's drawables.
     */
    private boolean firstLoad = true;
    public ArrayList<GiftListEntiy> giftList = null;
    public ArrayList<GiftRestEntity> restGiftList = new ArrayList<>();

    /**
     * Accumulates every successful page from loadGiftList, whereas giftList holds only the first
     * page.
     */
    public ArrayList<GiftListEntiy> cachedGiftList = null;

    public GiftPresenter(GiftSendDialog dialog) {
        this.dialog = dialog;
    }

    public void setListener(GiftSendListener listener) {
        this.listener = listener;
    }

    /**
     * Sends the dialog's selectedGiftCode, which loadGiftList(-1) sets to the first gift on page
     * 1.
     */
    public void sendGift(int count) {
        sendGiftRequest(dialog.selectedGiftCode, count);
    }


    public void loadGiftList(final int pageIndex) {
        HashMap request = new HashMap();
        // -1 marks the first load: the request still asks for page 1, but the reply takes the
        // set-up branch below.
        if (pageIndex == -1) {
            request.put("a95", "1");
        } else {
            request.put("a95", pageIndex + "");
        }

        NetWorkRequetParams params = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("get_gift_list_V2"), 2, request);
        sendRequest(params, new BaseRspCallback<GetGiftListRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(GetGiftListRsp response, int id) {
                super.onResponse(response, id);
                if (response.isSucc() && response.getBody() != null) {
                    // Runs before the branch, so cachedGiftList grows on every successful page,
                    // and the first cached gift is selected again each time.
                    appendGiftList(response.getBody());
                    if (pageIndex == -1) {
                        // The package list request starts only on the first load, and its reply
                        // arrives independently of this one.
                        loadRestGiftList();
                        if (response.getBody() != null && response.getBody().size() > 0) {
                            dialog.selectedGiftCode = response.getBody().get(0).getCode();
                        }
                        // initSendPages runs before show() and is sized from the server's total
                        // page count.
                        dialog.initSendPages(response.getAllPageNum());
                        giftList = response.getBody();
                        dialog.show();
                    } else if (pageIndex - 1 < dialog.sendPages.length) {
                        dialog.sendPages[pageIndex - 1].setData(response.getBody());
                    }
                }
                // The loading dialog is dismissed on every reply, including failed ones.
                LoadingDialogHelper.dismissLoading();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialogHelper.dismissLoading();
            }
        });
    }

    public void loadRestGiftList() {
        HashMap request = new HashMap();
        NetWorkRequetParams params = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("get_rest_gift_list"), 2, request);
        sendRequest(params, new BaseRspCallback<GetRestGiftListRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(GetRestGiftListRsp response, int id) {
                super.onResponse(response, id);
                if (response.isSucc()) {
                    if (response.getBody().size() > 0) {
                        dialog.packageTab.setVisibility(View.VISIBLE);

                        // Eight gifts per page, rounded up: 17 gifts give 17 / 8 = 2 with
                        // remainder 1, so 3 pages, while 16 gives exactly 2.
                        int modPart = response.getBody().size() % 8;
                        int pageNum = response.getBody().size() / 8;
                        if (modPart > 0) {
                            pageNum = response.getBody().size() / 8 + 1;
                        }

                        // The list is cleared and refilled in place, so any holder of restGiftList
                        // sees the new contents. The first entry becomes the selected package
                        // gift.
                        restGiftList.clear();
                        restGiftList.addAll(response.getBody());
                        dialog.initPackPages(pageNum);
                        dialog.selectedPackGift = restGiftList.get(0);
                    } else {
                        restGiftList.clear();
                        if (needEmptyHint) {
                            dialog.noPackageLayout.setVisibility(View.VISIBLE);
                            dialog.packageViewPager.setVisibility(View.GONE);
                            dialog.giftStrip.setVisibility(View.GONE);
                            dialog.bottomLayout.setVisibility(View.INVISIBLE);
                        }
                        if (firstLoad) {
                            dialog.giftTab.setCompoundDrawables(null, null, null, null);
                        }
                    }
                } else {
                    restGiftList.clear();
                }
                firstLoad = false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    private void sendGiftRequest(int giftId, final int count) {
        // The loading dialog is attached to the activity at the top of ActivityStack, and both
        // callbacks dismiss it.
        LoadingDialogHelper.showLoading(ActivityStack.getInstance().peek());
        HashMap request = new HashMap();
        request.put("a77", "" + dialog.receiverId);
        request.put("a246", "" + giftId);
        request.put("a247", count + "");

        // a326 is sent only while a session with the receiver is active.
        if (VChatManager.getInstance().isInSession(dialog.receiverId)) {
            request.put("a326", "1");
        }

        String action;
        // tabMode 0 uses gift_send_v2, and any other value uses send_gift_to_user.
        if (dialog.tabMode == 0) {
            action = "gift_send_v2";
        } else {
            action = "send_gift_to_user";
        }
        if (dialog.tabMode == 1) {
            needEmptyHint = true;
        }

        // giftId is copied into a final local so the callback can use it for the database lookup
        // and the listener calls.
        final int sId = giftId;
        NetWorkRequetParams params = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl(action), 2, request);
        sendRequest(params, new BaseRspCallback<SendGiftRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(SendGiftRsp response, int id) {
                super.onResponse(response, id);
                if (response.isSucc()) {
                    refreshDiamondCount();

                    if (dialog.tabMode == 1) {
                        loadRestGiftList();
                    }

                    // The gift image comes from the local database. When there is no row for the
                    // id, neither the display nor the toast happens, but the listener is still
                    // told.
                    GiftInfoEnitiy entity = YSDaoMaster.getInstance().queryGiftInfo(sId);
                    if (entity != null) {
                        // selectedIndex 0 shows the image with the count, such as X 5, and plays
                        // the gift_show animation. A value of 1 shows a success toast, and other
                        // values show nothing.
                        if (dialog.selectedIndex == 0) {
                            ImageManager.getInstance().display(dialog.giftImage, entity.getImgUrl());
                            dialog.giftNumText.setText("X " + count);
                            dialog.giftShowLayout.setVisibility(View.VISIBLE);
                            Animation sendAnimation = AnimationUtils.loadAnimation(dialog.getContext(), GiftResourceIds.AnimIds.gift_show);
                            dialog.giftShowLayout.startAnimation(sendAnimation);
                        } else if (dialog.selectedIndex == 1) {
                            ToastUtils.showToastResourceOnUi(dialog.getContext(), GiftResourceIds.StringIds.gift_action_give_suc);
                        }
                    }

                    if (listener != null) {
                        // The response body's message id goes to the listener together with the
                        // gift, the count and the receiver.
                        listener.onGiftSent(sId, count, dialog.receiverId, response.getBody().getMsgId());
                    }
                } else {
                    if (listener != null) {
                        listener.onGiftFailed(sId, count, dialog.receiverId, response.getMsg());
                    }
                }
                LoadingDialogHelper.dismissLoading();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialogHelper.dismissLoading();
            }
        });
    }

    /**
     * Appends a page to cachedGiftList. While no gift is cached, none is selected.
     */
    private void appendGiftList(ArrayList<GiftListEntiy> dataList) {

        if (cachedGiftList == null) {
            cachedGiftList = new ArrayList<>();
        }
        if (dataList != null) {
            cachedGiftList.addAll(dataList);

        }
        if (cachedGiftList.isEmpty()) {
            return;
        }
        dialog.selectedGift = cachedGiftList.get(0);
        dialog.charmValueText.setText("+" + dialog.selectedGift.getCharmNumber());
        dialog.charmPerGift = dialog.selectedGift.getCharmNumber();
    }

    public void refreshDiamondCount() {
        HashMap request = new HashMap();
        NetWorkRequetParams params = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("diamond_num"), 2, request);
        sendRequest(params, new BaseRspCallback<DiamonNumRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(DiamonNumRsp response, int id) {
                super.onResponse(response, id);
                if (response.isSucc()) {
                    // The stored count and the text view both take the server's total.
                    diamondCount = response.getBody().getSumDiamondsNum();
                    dialog.diamondNumText.setText(response.getBody().getSumDiamondsNum() + "");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }
}
