/*
 * Builds outgoing Message objects for the socket client, one static factory per content kind, and
 * returns them for the caller to send. Each factory creates a Message with a top-level type and
 * attaches a body: MessageLogin, MessageHistory or MessageDelete for the control messages, or a
 * MessageBody filled with the fields for text, command, location, image, video or voice content.
 * MessageBody setup goes through one of two getCommonMessage overloads, which read the current
 * user id from the SocketClient singleton at call time. The short overloads generate a random UUID
 * message id. The longer overloads take the caller's id plus tag, magWay, destroy flag and isChat.
 */
package braberio.renvefen.com.imsocket.client.util;

import android.text.TextUtils;

import java.util.Date;
import java.util.UUID;

import braberio.renvefen.com.imsocket.client.domain.Message;
import braberio.renvefen.com.imsocket.client.domain.MessageType;
import braberio.renvefen.com.imsocket.client.domain.body.MessageBody;
import braberio.renvefen.com.imsocket.client.domain.body.MessageDelete;
import braberio.renvefen.com.imsocket.client.domain.body.MessageHistory;
import braberio.renvefen.com.imsocket.client.domain.body.MessageLogin;
import braberio.renvefen.com.imsocket.socket.SocketClient;

/**
 * 
 * message Help class
 *
 */
public class MessageHelp {


    /**
     *
     * create a login Message
     *
     * @param username The username
     * @param password The password
     * @param cVersionID The client version id
     * @param deviceinfo The device info
     * @param cTypeId The client type id
     * @return  a Message
     */
    public static Message createLoginMessage(String username, String password, int cVersionID, String deviceinfo, String cTypeId) {
        // Login uses a MessageLogin body instead of MessageBody, so no sender id, receiver id or
        // message id is set here.
        int messageType = MessageType.CMD_LOGIN;
        Message message = new Message(messageType);
        MessageLogin messageLogin = new MessageLogin(username, password, cVersionID, deviceinfo, cTypeId);
        message.setObject(messageLogin);
        return message;
    }

    /**
     *
     * create a Text Message
     *
     * @param text The contents of the text
     * @param toId  Receiving userID
     * @return  a Message
     */
    public static Message createTextMessage(String text, String toId) {
        int messageType = MessageType.MSG;
        int bodyType = MessageType.MSG_TXT;
        Message message = new Message(messageType);
        // This short path gets a fresh random UUID as message id, so two calls with identical text
        // and receiver still yield distinct messages.
        MessageBody messageBody = getCommonMessage(toId, bodyType);
        messageBody.setText(text);
        message.setObject(messageBody);
        return message;
    }
    public static Message createTextMessage(String text, String toId,String mid,int tag,int magWay,int isDestroy,int isChat) {


        int messageType = MessageType.MSG;
        int bodyType = MessageType.MSG_TXT;
        Message message = new Message(messageType);
        // The caller's mid becomes the message id unchanged, and getCommonMessage stores any
        // isDestroy other than 1 as 2.
        MessageBody messageBody = getCommonMessage(toId, bodyType,mid,tag,magWay,isDestroy);
        messageBody.setText(text);
        // isChat is only set by the long overloads; the short ones leave whatever default
        // MessageBody has.
        messageBody.setIsChat(isChat);
        message.setObject(messageBody);
        return message;
    }

    /**
     *
     * create a  command Message
     *
     * @param cmd   command content
     * @param toId  Receiving userID
     * @return  a Message
     */
    public static Message createCmdMessage(String cmd, String toId) {
        int messageType = MessageType.CMD;
        // The body type is fixed to CMD_ACTION, and the command string travels in the cmd field
        // rather than text.
        int bodyType = MessageType.CMD_ACTION;
        Message message = new Message(messageType);
        MessageBody messageBody = getCommonMessage(toId, bodyType);
        messageBody.setCmd(cmd);
        message.setObject(messageBody);
        return message;
    }


    /**
     *
     * create a command chat Message
     *
     * @param toId      Receiving userID
     * @param bodyType  command type
     * @param parm      parm
     * @param vChatId   vChat Id
     * @param vChatRecordId     VRecord id
     * @return      message
     */
    public static Message createCmdChatMessage(String toId,int bodyType, String parm,long vChatId,long vChatRecordId) {
        int messageType = MessageType.CMD;
        Message message = new Message(messageType);
        // Unlike the other factories, the body type comes from the caller, so one method serves
        // every command kind.
        MessageBody messageBody = getCommonMessage(toId, bodyType);
        // TextUtils.isEmpty is true for both null and "", so in either case parm is left at the
        // body's default instead of being overwritten.
        if(!TextUtils.isEmpty(parm)) {
            messageBody.setParm(parm);
        }
            // Both chat ids are always written, including when they are zero.
            messageBody.setvChatId(vChatId);
            messageBody.setvChatRecordId(vChatRecordId);

            // The same two values are also copied into length and timeLength, so vChatId 5 and
            // vChatRecordId 9 give length 5 and timeLength 9 alongside the vChat fields.
            messageBody.setLength(vChatId);
            messageBody.setTimeLength(vChatRecordId);
            message.setObject(messageBody);
        return message;
    }

    /**
     *
     * create a location Message
     * @param lat
     * @param lng
     * @param addr
     * @param toId  Receiving userID
     * @return
     */
    public static Message createLocationMessage(String lat, String lng,String addr, String toId) {
        int messageType = MessageType.MSG;
        int bodyType = MessageType.MSG_LOCATION;
        Message message = new Message(messageType);
        MessageBody messageBody = getCommonMessage(toId, bodyType);
        // Coordinates stay as strings and are passed through without parsing or range checks.
        messageBody.setLat(lat);
        messageBody.setLng(lng);
        messageBody.setAddr(addr);
        message.setObject(messageBody);
        return message;
    }

    /**
     *  create a Extended Img Message
     * @param url  the url of img
     * @param fileName img name
     * @param fileSize file size
     * @param toId  Receiving userID
     * @return
     */
    public static Message createImgMessage(String url, String fileName, Long fileSize, String toId,String imgMD5) {
        int messageType = MessageType.MSG;
        int bodyType = MessageType.MSG_IMAGE;
        Message message = new Message(messageType);
        MessageBody messageBody = getCommonMessage(toId, bodyType);
        messageBody.setUrl(url);
        messageBody.setFileName(fileName);
        // The file size goes into the length field; image messages set no timeLength.
        messageBody.setLength(fileSize);
        messageBody.setImgMD5(imgMD5);
        message.setObject(messageBody);
        return message;
    }

    /**
     * Same fields as the short image factory, but with the caller's message id, tag, magWay,
     * normalized destroy flag and isChat.
     */
    public static Message createImgMessage(String url, String fileName, Long fileSize, String toId,String mid,int tag,int magWay,int isDestroy,String imgMD5,int isChat) {
        int messageType = MessageType.MSG;
        int bodyType = MessageType.MSG_IMAGE;
        Message message = new Message(messageType);
        MessageBody messageBody = getCommonMessage(toId, bodyType,mid,tag,magWay,isDestroy);
        messageBody.setUrl(url);
        messageBody.setFileName(fileName);
        messageBody.setLength(fileSize);
        messageBody.setImgMD5(imgMD5);
        messageBody.setIsChat(isChat);
        message.setObject(messageBody);
        return message;
    }
    public static Message createSecretImgMessage(String url, String fileName, Long fileSize, String toId,String mid,int tag,int magWay,int isDestroy,String imgMD5,int isChat) {
        int messageType = MessageType.MSG;
        // Identical to the long image factory except that the body type is MSG_SECRET.
        int bodyType = MessageType.MSG_SECRET;
        Message message = new Message(messageType);
        MessageBody messageBody = getCommonMessage(toId, bodyType,mid,tag,magWay,isDestroy);
        messageBody.setUrl(url);
        messageBody.setFileName(fileName);
        messageBody.setLength(fileSize);
        messageBody.setImgMD5(imgMD5);
        messageBody.setIsChat(isChat);
        message.setObject(messageBody);
        return message;
    }
    public static Message createThinksSecretImgMessage(String url, String fileName, Long fileSize, String toId,String mid,String parm,int tag,int magWay,int isDestroy,String imgMD5,int isChat) {
        int messageType = MessageType.MSG;
        int bodyType = MessageType.MSG_THINKS_FORGIFT_SECRET;
        Message message = new Message(messageType);
        // The Message is constructed with MSG and then given MSG_THINKS_SECRET through setType,
        // while the body carries a different constant, MSG_THINKS_FORGIFT_SECRET.
        message.setType(MessageType.MSG_THINKS_SECRET);
        MessageBody messageBody = getCommonMessage(toId, bodyType,mid,tag,magWay,isDestroy);
         messageBody.setUrl(url);
        messageBody.setFileName(fileName);
        messageBody.setLength(fileSize);
        // parm is copied as given, with no empty check, unlike createCmdChatMessage.
        messageBody.setParm(parm);
        messageBody.setImgMD5(imgMD5);
        messageBody.setIsChat(isChat);
        message.setObject(messageBody);
        return message;
    }

    /**
     * Wraps msgId in a one-key JSON object by plain concatenation, so "m1" becomes {"msgId":"m1"}.
     */
    private static String genThinksParm(String msgId){
        return "{\"msgId\":\""+msgId+"\"}";
    }

    /**
     *
     *  create a Extended Vedio Message
     * @param url  the url of vedio
     * @param fileName vedio name
     * @param fileSize file size
     * @param timeLength The duration of vedio unit is milliseconds.
     * @param  coverImg Vedio cover map.
     * @param toId  Receiving userID
     * @return
     */
    public static Message createVedioMessage(String url, String fileName, Long fileSize, Long timeLength,String coverImg, String toId) {
        int messageType = MessageType.MSG;
        int bodyType = MessageType.MSG_VIDEO;
        Message message = new Message(messageType);
        MessageBody messageBody = getCommonMessage(toId, bodyType);
        messageBody.setUrl(url);
        messageBody.setFileName(fileName);
        // length holds the byte size while timeLength holds the duration, so the two values must
        // not be swapped.
        messageBody.setLength(fileSize);
        messageBody.setTimeLength(timeLength);
        messageBody.setCoverImg(coverImg);
        message.setObject(messageBody);
        return message;
    }

    /**
     *
     * create a Extended Audio Message
     * @param url  the url of audio
     * @param fileName audio name
     * @param fileSize file size
     * @param timeLength The duration of audio unit is milliseconds.
     * @param toId  Receiving userID
     * @return
     */
    public static Message createVoiceMessage(String url, String fileName, Long fileSize, Long timeLength, String toId) {
        int messageType = MessageType.MSG;
        int bodyType = MessageType.MSG_VOICE;
        Message message = new Message(messageType);
        MessageBody messageBody = getCommonMessage(toId, bodyType);
        messageBody.setUrl(url);
        messageBody.setFileName(fileName);
        messageBody.setLength(fileSize);
        messageBody.setTimeLength(timeLength);
        message.setObject(messageBody);
        return message;
    }
    /**
     * Extended voice overload: caller-supplied id, tag, magWay, destroy flag and isChat on top of
     * the short version's fields.
     */
    public static Message createVoiceMessage(String url, String fileName, Long fileSize, Long timeLength, String toId,String mid,int tag,int magWay,int isDestroy,int isChat) {
        int messageType = MessageType.MSG;
        int bodyType = MessageType.MSG_VOICE;
        Message message = new Message(messageType);
        MessageBody messageBody = getCommonMessage(toId, bodyType,mid,tag,magWay,isDestroy);
        messageBody.setUrl(url);
        messageBody.setFileName(fileName);
        messageBody.setLength(fileSize);
        messageBody.setTimeLength(timeLength);
        messageBody.setIsChat(isChat);
        message.setObject(messageBody);
        return message;
    }

    /**
     * Argument order differs from createVedioMessage: coverImg comes third, before fileSize, so a
     * call copied from the other method would misplace values.
     */
    public static Message createVideoMessage(String url, String fileName,String coverImg, Long fileSize, Long timeLength, String toId, String msgId, int tag, int magWay, int isDestroy, int isChat){
        int messageType = MessageType.MSG;
        int bodyType = MessageType.MSG_VIDEO;
        Message message = new Message(messageType);
        MessageBody messageBody = getCommonMessage(toId, bodyType,msgId, tag, magWay,isDestroy);
        messageBody.setUrl(url);
        messageBody.setCoverImg(coverImg);
        messageBody.setFileName(fileName);
        messageBody.setLength(fileSize);
        messageBody.setTimeLength(timeLength);
        messageBody.setIsChat(isChat);
        message.setObject(messageBody);
        return message;
    }

    /**
     * Get chat history from the server.
     * @param startTime The start time to pull message
     * @param endTime   The end time to pull message
     * @return
     */
    public static Message createHistoryMessage(Date startTime, Date endTime) {
        // The sender id is taken from the SocketClient singleton when the request is built and
        // converted to a String for the body.
        String fromId = String.valueOf(SocketClient.getInstance().getUserId());
        int messageType = MessageType.MSG_HISTORY;
        Message message = new Message(messageType);
        MessageHistory messageHistory = new MessageHistory();
        // Both bounds are stored as given; nothing checks that startTime precedes endTime or that
        // either is non-null.
        messageHistory.setStartTime(startTime);
        messageHistory.setEndTime(endTime);
        messageHistory.setUserId(fromId);
        message.setObject(messageHistory);
        return message;
    }

    /**
     * delate message
     * @param msgIds msgIds
     * @return
     */
    public static Message createDelateMessage(String msgIds) {
        String fromId = String.valueOf(SocketClient.getInstance().getUserId());
        int messageType = MessageType.MSG_DELETE;
        Message message = new Message(messageType);
        MessageDelete messageDelete = new MessageDelete();
        // msgIds is one string passed through as-is; any list format it holds is not split or
        // checked here.
        messageDelete.setMsgIds(msgIds);
        messageDelete.setUserId(fromId);
        message.setObject(messageDelete);
        return message;
    }

    /**
     * Short builder: fills sender, receiver, a random id and the body type, leaving tag, magWay
     * and destroy flag unset.
     */
    private static MessageBody getCommonMessage(String toId, int bodyType) {
        String fromId = String.valueOf(SocketClient.getInstance().getUserId());

        MessageBody messageBody = new MessageBody();
        messageBody.setFromId(fromId);
        messageBody.setToId(toId);
        // UUID.randomUUID yields a random 36-character id, so ids from separate calls practically
        // never collide.
        messageBody.setMsgId(UUID.randomUUID().toString());
        messageBody.setType(bodyType);
        return messageBody;
    }

    /**
     * Long builder: same sender and receiver setup, but the id comes from the caller and tag,
     * magWay and destroy flag are filled too.
     */
    private static MessageBody getCommonMessage(String toId, int bodyType,String mid,int tag,int magWay,int isDestroy) {
                String fromId = String.valueOf(SocketClient.getInstance().getUserId());

        MessageBody messageBody = new MessageBody();
        messageBody.setFromId(fromId);
        messageBody.setToId(toId);
        messageBody.setMsgId(mid);
        messageBody.setType(bodyType);
        messageBody.setTag(tag);
        messageBody.setMagWay(magWay);
        // The destroy flag is normalized so the body only ever holds 1 or 2; inputs such as 0, 2
        // or -1 all become 2.
        if (isDestroy == 1) {
            messageBody.setIsDestroy(isDestroy);
        }else {
            messageBody.setIsDestroy(2);
        }
        return messageBody;
    }


}
