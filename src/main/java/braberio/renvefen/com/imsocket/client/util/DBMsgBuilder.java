/*
 * Converts messages received from the IM socket into database Message rows and recent-contact
 * entries. The public builders branch on the payload's runtime type. A fastjson JSONObject goes
 * through parseMessageFromJson and a MessageBody through pareMessageFromMsgBody; a JSONArray,
 * handled only by the list builder, is parsed element by element. Both parsers fill gift messages
 * (type 10004) with the gift's name, image and charm number from the local gift table, and mark
 * every row with msgType and isRead of -1. recentContactBuilder then turns one stored row into a
 * contact-list entry.
 */
package braberio.renvefen.com.imsocket.client.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

import braberio.renvefen.com.daobase.db.Message;
import braberio.renvefen.com.daobase.db.RecentContact;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.daobase.db.entity.GiftInfoEnitiy;
import braberio.renvefen.com.imsocket.client.domain.body.MessageBody;
import braberio.renvefen.com.util.MessageLabels;
import braberio.renvefen.com.util.StringUtils;

/**
 *Db消息构造者
 */
public class DBMsgBuilder {


    /**
     * 单条消息构造
     *
     * @param reseive 接收到的消息
     */
    public static  Message dbMessageBuilder(braberio.renvefen.com.imsocket.client.domain.Message reseive) {
        // Returns null both for a null input and for a payload that is neither a JSONObject nor a
        // MessageBody, such as a JSONArray, so callers must check the result.
        Message resultMsg = null;
        if (reseive != null) {
            if (reseive.getObject() instanceof JSONObject) {
                resultMsg = parseMessageFromJson((JSONObject) reseive.getObject());
            } else if (reseive.getObject() instanceof MessageBody) {
                resultMsg = pareMessageFromMsgBody((MessageBody) reseive.getObject());
            }
        }
        return resultMsg;
    }

    /**
     * 集合消息构造
     *
     * @param reseive 接收到的消息
     */
    public static  ArrayList<Message> dbListMessageBuilder(braberio.renvefen.com.imsocket.client.domain.Message reseive) {
        // A null input gives null, while an unrecognised payload type gives an empty list, so the
        // two cases can be told apart.
        ArrayList<Message> messageList = null;
        if (reseive != null) {
            messageList = new ArrayList<>();
            if (reseive.getObject() instanceof JSONObject) {
                messageList.add(parseMessageFromJson((JSONObject) reseive.getObject()));
            } else if (reseive.getObject() instanceof MessageBody) {
                messageList.add(pareMessageFromMsgBody((MessageBody) reseive.getObject()));
            } else if (reseive.getObject() instanceof JSONArray) {
                JSONArray arrayList = (JSONArray) reseive.getObject();
                // The array is walked from its last element to its first, so the list is the
                // reverse of the received order. With three elements, the indices read are 2, 1,
                // 0.
                for (int i = arrayList.size() - 1; i >= 0; i--) {
                    messageList.add(parseMessageFromJson(arrayList.getJSONObject(i)));
                }
            }
        }
        return messageList;
    }

    /**
     * Copies sender, type, time, id and the given unread count into a new contact. Text and plain
     * messages ("1001", "1000") keep their own text as the preview, while any other type gets a
     * label from MessageLabels.
     */
    public static RecentContact recentContactBuilder(Message recieve, int unreadcount) {
        RecentContact recentContact = null;
        if (recieve != null) {
            recentContact = new RecentContact();
            recentContact.setUserId(recieve.getFromId());
            recentContact.setUnreadcount(unreadcount);
            recentContact.setType(recieve.getType());
            if (recieve.getType().equals("1001")) {
                recentContact.setText(recieve.getText());
            } else if (recieve.getType().equals("1000")) {
                recentContact.setText(recieve.getText());
            } else {
                recentContact.setText(MessageLabels.describeMessageType(recieve.getType()));
            }
            recentContact.setMsgTime(recieve.getMsgTime());
            recentContact.setMsgId(recieve.getMsgId());

            // This check runs after the type branch, so a self-destructing message (isDestroy 1)
            // always shows the fixed notice in place of its preview, whatever its type.
            if (recieve.getIsDestroy() == 1) {
                recentContact.setText("收到了一条私房话，请及时查看哦！");
            }
        }
        return recentContact;
    }

    /**
     * 从JSON中解析消息
     */
    private static  Message parseMessageFromJson(JSONObject json) {
        // Every numeric field falls back to "0" when StringUtils.isEmptyValue reports it empty,
        // except isChat, whose default is "2". For example, a missing lat gives 0.0 and a missing
        // isChat gives 2.
        Message message = new Message();
        // A parse failure, such as "abc" in fromId, is caught and printed. Fields set before it
        // keep their values, later ones keep the Message defaults, and the row is still returned.
        try {
            message.setMsgId(json.getString("msgId"));
            message.setFromId(Long.parseLong(StringUtils.isEmptyValue(json.getString("fromId")) ? "0" : json.getString("fromId")));
            message.setToId(Long.parseLong(StringUtils.isEmptyValue(json.getString("toId")) ? "0" : json.getString("toId")));
            message.setType(json.getString("type"));
            message.setText(json.getString("text"));
            message.setMsgTime(json.getString("msgTime"));
            message.setUrl(json.getString("url"));
            message.setLength(Long.parseLong(StringUtils.isEmptyValue(json.getString("length")) ? "0" : json.getString("length")));
            message.setFileName(json.getString("fileName"));
            message.setAddr(json.getString("addr"));
            message.setCoverImg(json.getString("coverImg"));
            message.setLat(Double.parseDouble(StringUtils.isEmptyValue(json.getString("lat")) ? "0" : json.getString("lat")));
            message.setLng(Double.parseDouble(StringUtils.isEmptyValue(json.getString("lng")) ? "0" : json.getString("lng")));
            message.setTimeLength(Long.parseLong(StringUtils.isEmptyValue(json.getString("timeLength")) ? "0" : json.getString("timeLength")));
            message.setGiftCode(Integer.parseInt(StringUtils.isEmptyValue(json.getString("giftCode")) ? "0" : json.getString("giftCode")));
            message.setGiftNum(Integer.parseInt(StringUtils.isEmptyValue(json.getString("giftNum")) ? "0" : json.getString("giftNum")));
            message.setIsDestroy(Integer.parseInt(StringUtils.isEmptyValue(json.getString("isDestroy")) ? "0" : json.getString("isDestroy")));
            message.setIsChat(Integer.parseInt(StringUtils.isEmptyValue(json.getString("isChat")) ? "2" : json.getString("isChat")));
            message.setvChatId(Integer.parseInt(StringUtils.isEmptyValue(json.getString("vChatId")) ? "0" : json.getString("vChatId")));
            message.setvChatRecordId(Integer.parseInt(StringUtils.isEmptyValue(json.getString("vChatRecordId")) ? "0" : json.getString("vChatRecordId")));
            message.setParm(json.getString("parm"));

            // The tag maps to extraType: 1001 gives 1, 1007 gives 5, and anything else, including
            // an empty tag, gives -1. A non-numeric tag throws into the catch, which skips the
            // gift lookup below.
            String tip = json.getString("tag");
            if (!TextUtils.isEmpty(tip) && Integer.parseInt(tip) == 1001) {
                message.setExtraType(1);
            } else if (!TextUtils.isEmpty(tip) && Integer.parseInt(tip) == 1007) {
                message.setExtraType(5);
            } else {
                message.setExtraType(-1);
            }

            // Only type "10004" triggers the gift lookup, using giftCode 0 when the code is
            // missing. If the gift table has no entry, the text and cover taken from the JSON
            // stay.
            if (StringUtils.isEmptyValue(json.getString("type")) ? false : json.getString("type").equals("10004")) {
                GiftInfoEnitiy giftInfoEnitiy = YSDaoMaster.getInstance().queryGiftInfo(Integer.parseInt(StringUtils.isEmptyValue(json.getString("giftCode")) ? "0" : json.getString("giftCode")));
                if (giftInfoEnitiy != null) {
                    message.setText(giftInfoEnitiy.getName());
                    message.setCoverImg(giftInfoEnitiy.getImgUrl());
                    message.setGiftCharmNumber(giftInfoEnitiy.getCharmNumber());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // These are set after the try, so they hold even when parsing stopped partway.
        message.setMsgType(-1);
        message.setIsRead(-1);

        return message;
    }

    /**
     * Unlike the JSON path, this method applies no empty-value defaults. fromId, toId, lat and lng
     * are parsed directly, so a null or non-numeric value throws out of the builder. Tag and gift
     * handling match parseMessageFromJson, with the type compared as a number after a null check.
     */
    private static  Message pareMessageFromMsgBody(MessageBody body) {
        // 从MessageBody中获取的消息
        Message message = new Message();
        message.setMsgId(body.getMsgId());
        message.setFromId(Long.parseLong(body.getFromId()));
        message.setToId(Long.parseLong(body.getToId()));
        // The numeric type is stored as a string, so 1001 becomes "1001", the form
        // recentContactBuilder compares against.
        message.setType(body.getType() + "");
        message.setText(body.getText());
        message.setUrl(body.getUrl());
        message.setLength(body.getLength());
        message.setFileName(body.getFileName());
        message.setAddr(body.getAddr());
        message.setLat(Double.parseDouble(body.getLat()));
        message.setLng(Double.parseDouble(body.getLng()));
        message.setTimeLength(body.getTimeLength());
        message.setCoverImg(body.getCoverImg());
        message.setMsgType(-1);
        message.setIsRead(-1);
        message.setIsDestroy(body.getIsDestroy());
        message.setIsChat(body.getIsChat());
        message.setvChatId(body.getvChatId());
        message.setvChatRecordId(body.getvChatRecordId());
        message.setParm(body.getParm());
        message.setGiftCode(body.getGiftCode());
        message.setGiftNum(body.getGiftNum());
        if (body.getTag() == 1001) {
            message.setExtraType(1);
        } else if (body.getTag() == 1007) {
            message.setExtraType(5);
        } else {
            message.setExtraType(-1);
        }

        if (body.getType()!=null && body.getType() == 10004) {
            GiftInfoEnitiy giftInfoEnitiy = YSDaoMaster.getInstance().queryGiftInfo(body.getGiftCode());
            if (giftInfoEnitiy != null) {
                message.setText(giftInfoEnitiy.getName());
                message.setCoverImg(giftInfoEnitiy.getImgUrl());
                message.setGiftCharmNumber(giftInfoEnitiy.getCharmNumber());
            }
        }
        return message;
    }

}
