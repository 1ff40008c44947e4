/*
 * Drives the screen for publishing or editing a chat listing. loadInfo copies the session's
 * ChattingInfo into the activity's views. updateEarnings turns the typed price into an estimated
 * earning and either reuses or fetches the allowed price region. publish checks the form against
 * that region and posts it to the "save_chatting" service. The chattingInfo, priceRegion and
 * chattingId fields carry state between these steps, so loadInfo must set chattingInfo before
 * publish runs, and publish will not submit until a price region is known. A successful save
 * writes the listing and the user's open flag back to UserSession, opens MineChattingActivity and
 * closes this screen.
 */
package braberio.renvefen.com.mine.presenter;

import android.content.Intent;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.HashMap;

import okhttp3.Call;
import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.framework.event.FetchEvent;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.entity.ChattingInfo;
import braberio.renvefen.com.httpclient.entity.ChattingPriceRegion;
import braberio.renvefen.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.AlterConditionRsp;
import braberio.renvefen.com.httpclient.responseentity.ChattingPriceRegionRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.ui.activity.ChattingAddLabelActivity;
import braberio.renvefen.com.mine.ui.activity.ChattingEditServiceActivity;
import braberio.renvefen.com.mine.ui.activity.ChattingRecordVoiceActivity;
import braberio.renvefen.com.mine.ui.activity.MineChattingActivity;
import braberio.renvefen.com.mine.ui.activity.MineChattingRecordActivity;
import braberio.renvefen.com.mine.ui.activity.MineReleaseChattingActivity;
import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;

public class ChattingReleasePresenter extends NetworkComponent {


    /**
     * Screen whose public view fields (titleText, priceEdit, earningsText and the status texts)
     * are read and written directly. Its openType decides whether a price region cached in the
     * session may be reused.
     */
    private MineReleaseChattingActivity activity;
    //发布时候的数据
    private ChattingInfo chattingInfo;
    /**
     * Allowed price bounds, last fetched or read from the session. publish treats getMinPrice()
     * and getPrice() as the inclusive lower and upper limits for the typed price. The field stays
     * null until updateEarnings has found a region.
     */
    private ChattingPriceRegion priceRegion;
    /**
     * Id of an already saved listing, held as text, and null for a new one. It is sent as "a34"
     * with both the price-region and save requests, and is replaced by the server's id after a
     * successful save.
     */
    private String chattingId;

    public ChattingReleasePresenter(MineReleaseChattingActivity activity) {
        this.activity = activity;

    }

    /**
     * Fills the form from the session's ChattingInfo, or from an empty one when the session has
     * none. isFirstLoad gates only the price field, so later calls refresh the label, voice and
     * remark summaries without overwriting a price the user has already typed.
     */
    public void loadInfo(boolean isFirstLoad) {
        chattingInfo = UserSession.getInstance().getChattingInfo();

        // Styles the title from character index 4 up to, but not including, the last character,
        // using a 14dp size and the Black_T color. For a 10-character title that covers indices 4
        // through 8. The title string must be at least five characters long, or setSpan rejects
        // the range.
        SpannableString spanString = new SpannableString(
                activity.getString(MineResources.StringIds.mine_msg_release_title));
        int textSize = DeviceInfo.dpToPx(activity, 14.0F);
        spanString.setSpan(
                new AbsoluteSizeSpan(textSize), 4,
                spanString.length() - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(MineResources.Color.Black_T)), 4,
                spanString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        activity.titleText.setText(spanString);

        if (chattingInfo == null) {
            chattingInfo = new ChattingInfo();
        }
        if (isFirstLoad) {

            // A stored non-zero price wins. Otherwise the "chat_default_price" system parameter is
            // used, and if that is missing or blank the field is left as it is.
            if (chattingInfo.getPrice() != 0) {
                activity.priceEdit.setText(chattingInfo.getPrice() + "");
            } else {
                // 新建发布时使用默认价格
                SystemParamsEnumEntity paramsEnumEntity = UserSession.getInstance().getSystemParam("chat_enum", "chat_default_price");
                if (paramsEnumEntity != null && !StringUtils.isWhitespaceOnly(paramsEnumEntity
                        .getEnumValue())) {
                    activity.priceEdit.setText(paramsEnumEntity.getEnumValue());
                }
            }
        }


        // An id of zero marks an unsaved listing, so chattingId keeps its previous value (null on
        // a fresh presenter) and no id is sent.
        if (chattingInfo.getId() != 0) {
            chattingId = chattingInfo.getId() + "";
        }

        // Labels are stored as one dash-joined string. The count comes from split, which drops
        // trailing empty pieces, so "a-b-c" shows 3 and "a-b-" shows 2.
        if (!StringUtils.isWhitespaceOnly(chattingInfo.getLabel())) {
            String[] array = chattingInfo.getLabel().split("-");

            activity.labelText.setText("已选择" + array.length + "个标签");
        }

        // Status 2 shows the status_one text in White_B, status 3 shows status_two in Red_A, and 1
        // or any other value hides the badge. The voice status below follows the same mapping.
        if (chattingInfo.getR1status() == 1) {
            activity.r1StatusText.setVisibility(View.GONE);
        } else if (chattingInfo.getR1status() == 2) {
            activity.r1StatusText.setVisibility(View.VISIBLE);

            activity.r1StatusText.setText(activity.getString(MineResources.StringIds.mine_msg_chatting_status_one));
            activity.r1StatusText.setTextColor(activity.getResources().getColor(MineResources.Color.White_B));
        } else if (chattingInfo.getR1status() == 3) {
            activity.r1StatusText.setVisibility(View.VISIBLE);

            activity.r1StatusText.setText(activity.getString(MineResources.StringIds.mine_msg_chatting_status_two));
            activity.r1StatusText.setTextColor(activity.getResources().getColor(MineResources.Color.Red_A));
        } else {
            activity.r1StatusText.setVisibility(View.GONE);

        }

        if (chattingInfo.getVoiceStatus() == 1) {

            activity.voiceStatusText.setVisibility(View.GONE);
        } else if (chattingInfo.getVoiceStatus() == 2) {
            activity.voiceStatusText.setVisibility(View.VISIBLE);
            activity.voiceStatusText.setText(activity.getString(MineResources.StringIds.mine_msg_chatting_status_one));
            activity.voiceStatusText.setTextColor(activity.getResources().getColor(MineResources.Color.White_B));
        } else if (chattingInfo.getVoiceStatus() == 3) {
            activity.voiceStatusText.setVisibility(View.VISIBLE);
            activity.voiceStatusText.setText(activity.getString(MineResources.StringIds.mine_msg_chatting_status_two));
            activity.voiceStatusText.setTextColor(activity.getResources().getColor(MineResources.Color.Red_A));
        } else {
            activity.voiceStatusText.setVisibility(View.GONE);
        }


        // Only non-blank values change these summaries; a blank url or remark leaves whatever text
        // the view already had.
        if (!StringUtils.isWhitespaceOnly(chattingInfo.getUrl())) {
            activity.voiceText.setText("已录制");
        }

        if (!StringUtils.isWhitespaceOnly(chattingInfo.getRemark())) {
            activity.remarkText.setText("已填写");
        }

    }


    /**
     * Recomputes the earnings estimate from the price field, then shows it together with a price
     * region. The estimate is price × "chat_coupons_scale" / 10, formatted to two decimals: price
     * 20 with scale 6 gives "12.00". If the parameter is missing or blank, the estimate stays
     * "0.00". A blank price field does nothing at all, including no region fetch.
     */
    public void updateEarnings() {
        DecimalFormat df = new DecimalFormat("0.00");

        String priceStr = activity.priceEdit.getText().toString
                ().trim();
        if (!StringUtils.isWhitespaceOnly(priceStr)) {
            double earnings = 0;
            SystemParamsEnumEntity systemParamsEnumEntity = UserSession.getInstance
                    ().getSystemParam("chat_enum", "chat_coupons_scale");
            if (systemParamsEnumEntity != null && !StringUtils
                    .isWhitespaceOnly(systemParamsEnumEntity.getEnumValue())) {
                double v = Double.parseDouble(priceStr);
                earnings = v * Double.parseDouble(systemParamsEnumEntity.getEnumValue()) / 10;

            }
            // With openType 1, a price region cached in UserSession is shown without a request.
            // Any other openType, or no cached region, asks the server. Either path leaves the
            // region in priceRegion, which publish needs before it will submit.
            if (activity.openType == 1) {
                //用本地的数据展示 price region从服务端拿
                priceRegion = UserSession.getInstance().getChattingPriceRegion();
                if (priceRegion != null) {
                    showEarnings(priceRegion.getScore(), priceRegion.getPrice(), priceRegion
                            .getMinPrice(), df.format(earnings));
                } else {
                    requestPriceRegion(df.format(earnings));
                }
            } else {
                requestPriceRegion(df.format(earnings));
            }

        }
    }

    public void openVoiceRecord() {
        Intent intent = new Intent(activity, ChattingRecordVoiceActivity.class);
        activity.startActivity(intent);
    }

    public void openAddLabel() {
        Intent intent = new Intent(activity, ChattingAddLabelActivity.class);
        activity.startActivity(intent);
    }

    public void openEditService() {
        Intent intent = new Intent(activity, ChattingEditServiceActivity.class);
        activity.startActivity(intent);
    }

    private void openMineChatting() {
        Intent intent = new Intent(activity, MineChattingActivity.class);
        activity.startActivity(intent);
    }

    public void openChattingRecord() {
        Intent intent = new Intent(activity, MineChattingRecordActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Posts to the "chatting_price_region" service, adding the saved listing id when there is one.
     * A successful reply with a body stores the region and shows it beside the given earnings
     * text. A failed or empty reply, or a network error, leaves priceRegion and the earnings text
     * untouched.
     */
    private void requestPriceRegion(final String earnings) {

        HashMap<String, String> params = new HashMap<>();

        if (chattingId != null) {
            params.put("a34", chattingId);
        }

        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager
                .getInstance().getServiceUrl("chatting_price_region"),
                2, params);

        sendRequest(requetParams, new BaseRspCallback<ChattingPriceRegionRsp>(new
                FastJsonParser()) {
            @Override
            public void onResponse(ChattingPriceRegionRsp response, int id) {
                handlePriceRegion(response, id);
            }

            // onResponse delegates here, and this method still runs the base callback's onResponse
            // first; the save request below uses the same pattern.
            public void handlePriceRegion(ChattingPriceRegionRsp response, int id) {
                super.onResponse(response, id);
                if (response != null && response.isSucc()) {
                    priceRegion = response.getBody();
                    if (priceRegion != null) {
                        showEarnings(priceRegion.getScore(), priceRegion.getPrice(), priceRegion
                                .getMinPrice(), earnings);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

            }


        });
    }

    /**
     * Renders the estimate, the quality score and the allowed range as HTML, with each value in
     * red. For example, earnings "12.00", score 80, minPrice 10 and price 50 produce "12.00", "80"
     * and "10-50". The text passes through StringUtils.toHalfWidth before Html.fromHtml turns the
     * font tags into colored spans.
     */
    private void showEarnings(int score, int price, int minPrice, String earnings) {
        activity.earningsText.setText(Html.fromHtml(StringUtils.toHalfWidth(
                String.format("您的收益约为<font color='#e43f3f'>%s</font>元/分钟，当前质量积分为<font color='#e43f3f'>%s</font>分，" +
                        "可用的价格范围为<font color='#e43f3f'>%s</font>钻/分钟", earnings, score + "", minPrice + "-" + price))));
    }

    /**
     * 发布
     */
    public void publish() {
        //旧的数据判断是有改变
        ChattingInfo oldChattingInfo = UserSession.getInstance().getOldChattingInfo();

        //校验数据完整性
        String s = activity.priceEdit.getText().toString().trim();


        // The price is parsed as a double and then truncated, so "25.9" is checked and saved as
        // 25. Without a price region, the method only triggers updateEarnings and returns, so the
        // user has to publish again once the region has arrived.
        if (!StringUtils.isWhitespaceOnly(s)) {

            Double aDouble = Double.parseDouble(s);
            if (priceRegion == null) {
                updateEarnings();
                return;
            }
            // Bounds are inclusive: with minPrice 10 and price 50, both 10 and 50 pass, while 9
            // and 51 show an error toast and stop.
            if (aDouble.intValue() < priceRegion.getMinPrice()) {
                ToastUtils.showToast(activity, activity.getString(MineResources.StringIds.mine_msg_error_tips_one));
                return;
            }
            if (aDouble.intValue() > priceRegion.getPrice()) {
                ToastUtils.showToast(activity, activity.getString(MineResources.StringIds.mine_msg_error_tips_two));
                return;
            }
            // Only here does the typed price reach chattingInfo; every earlier exit leaves the
            // stored price unchanged.
            chattingInfo.setPrice(aDouble.intValue());

        } else {
            ToastUtils.showToast(activity, activity.getString(MineResources.StringIds.mine_msg_error_tips_three));
            return;
        }

        // Label and remark must both be non-blank; each failure shows its own toast and nothing is
        // sent.
        if (StringUtils.isWhitespaceOnly(chattingInfo.getLabel())) {
            ToastUtils.showToast(activity, activity.getString(MineResources.StringIds.mine_msg_error_tips_fore));
            return;
        }

        if (StringUtils.isWhitespaceOnly(chattingInfo.getRemark())) {
            ToastUtils.showToast(activity, activity.getString(MineResources.StringIds.mine_msg_error_tips_five));
            return;
        }
        HashMap<String, String> params = new HashMap<>();

        if (!StringUtils.isWhitespaceOnly(chattingId)) {
            params.put("a34", chattingId);
        }
        // The session user's system name is sent as "a152" whenever it is present, for new and
        // edited listings alike.
        if (UserSession.getInstance().getUserInfo() != null && !StringUtils.isWhitespaceOnly
                (UserSession.getInstance().getUserInfo().getSystemName())) {

            params.put("a152", UserSession.getInstance().getUserInfo().getSystemName());
        }

        // Without an old snapshot, every non-empty field is sent. Voice url and duration are sent
        // independently of each other, and a zero price, status or duration is left out.
        if (oldChattingInfo == null) {

            //情景标签
            if (!StringUtils.isWhitespaceOnly(chattingInfo.getLabel())) {
                params.put("a301", chattingInfo.getLabel());
            }
            //描述
            if (!StringUtils.isWhitespaceOnly(chattingInfo.getRemark())) {
                params.put("a232", chattingInfo.getRemark());
            }
            //价格
            if (chattingInfo.getPrice() != 0) {
                params.put("a126", chattingInfo.getPrice() + "");
            }
            //接单状态
            if (chattingInfo.getStatus() != 0) {
                params.put("a75", chattingInfo.getStatus() + "");
            }
            //语音地址
            if (!StringUtils.isWhitespaceOnly(chattingInfo.getUrl())) {
                params.put("a218", chattingInfo.getUrl());
            }
            //接单语音时长
            if (chattingInfo.getTimelength() != 0) {
                params.put("a187", chattingInfo.getTimelength() + "");
            }

        } else {
            //情景标签
            if (!StringUtils.isWhitespaceOnly(chattingInfo.getLabel()) &&
                    !chattingInfo.getLabel().equals(oldChattingInfo.getLabel())) {
                // With a snapshot, each field is sent only when it is non-empty and differs from
                // the old value, so an unchanged listing posts just the id and system name.
                params.put("a301", chattingInfo.getLabel());
            }
            //描述
            if (!StringUtils.isWhitespaceOnly(chattingInfo.getRemark()) &&
                    !chattingInfo.getRemark().equals(oldChattingInfo.getRemark())) {
                params.put("a232", chattingInfo.getRemark());
            }
            //价格
            if (chattingInfo.getPrice() != 0 && chattingInfo.getPrice() != oldChattingInfo
                    .getPrice()) {
                params.put("a126", chattingInfo.getPrice() + "");
            }
            //接单状态
            if (chattingInfo.getStatus() != 0 && chattingInfo.getStatus() != oldChattingInfo
                    .getStatus()) {
                params.put("a75", chattingInfo.getStatus() + "");
            }
            //语音地址
            if (!StringUtils.isWhitespaceOnly(chattingInfo.getUrl()) && !chattingInfo.getUrl().equals(oldChattingInfo.getUrl())) {

                //当更新了录音时候才发语音段
                params.put("a218", chattingInfo.getUrl());

                //接单语音时长
                if (chattingInfo.getTimelength() != 0) {
                    // Here the duration is tied to the url: a changed duration with the same url
                    // is not sent.
                    params.put("a187", chattingInfo.getTimelength() + "");
                }
            }

        }


        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager
                .getInstance().getServiceUrl("save_chatting"),
                2, params);

        sendRequest(requetParams, new BaseRspCallback<AlterConditionRsp>(new
                FastJsonParser()) {
            @Override
            public void onResponse(AlterConditionRsp response, int id) {
                handleSaveResult(response, id);
            }

            public void handleSaveResult(AlterConditionRsp response, int id) {
                super.onResponse(response, id);
                // On success, the returned id is kept both in chattingId and on chattingInfo
                // before the listing is saved to the session, so a later edit of this listing
                // carries that id. The user's chat-open flag is set to 1, and an empty UserInfo is
                // created if the session has none.
                if (response != null && response.isSucc()) {
                    ToastUtils.showToast(activity, "蜜聊发布成功");
                    //更新保存后的结果
                    chattingId = response.getBody().id + "";
                    if (chattingInfo == null) {
                        chattingInfo = new ChattingInfo();
                    }

                    chattingInfo.setId(response.getBody().id);
                    //保存成功，更新本地的蜜聊数据
                    UserSession.getInstance().saveChattingInfo(chattingInfo);
                    //更新用户的蜜聊开启标记
                    UserInfo userInfo = UserSession.getInstance().getUserInfo();
                    if (userInfo == null) {
                        userInfo = new UserInfo();
                    }
                    userInfo.setChatOpenStatus(1);
                    UserSession.getInstance().saveUserInfo(userInfo);

                    openMineChatting();

                    // Only openType 1 posts a FetchEvent on the default EventBus. In every case
                    // MineChattingActivity is started before this screen finishes.
                    if (activity.openType == 1) {
                        EventBus.getDefault().post(new FetchEvent());

                    }

                    activity.finish();

                } else {
                    // Any unsuccessful reply, like a network error below, shows the same failure
                    // toast and keeps the screen open with its data.
                    ToastUtils.showToast(activity, "蜜聊发布失败");

                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                ToastUtils.showToast(activity, "蜜聊发布失败");

            }


        });

    }
}
