package braberio.renvefen.com.imsocket.client.domain;

import com.alibaba.fastjson.JSON;

/**
 * One frame of the IM socket: the frame type (see MessageType), a result code the server sets on
 * what it sends (200 for success), and the payload. The payload is a MessageBody, MessageLogin,
 * MessageHistory or MessageDelete when the app builds the frame, and the JSONObject or JSONArray
 * fastjson makes of it when the frame was read from the socket.
 */
public class Message {

    private int type;
    private int code;
    private Object object;

    public Message() {
    }

    /**
     * The code stays 0 on frames the app builds; only frames read from the socket carry the
     * server's code.
     */
    public Message(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    @Override
    public String toString() {
        // The payload is written as fastjson text, so a null payload shows as null.
        return "Message{" +
                "type=" + type +
                ", code=" + code +
                ", object=" + JSON.toJSONString(object) +
                '}';
    }
}
