/*
 * Turns a message type code into a bracketed preview label: null or empty gives an empty string,
 * six known codes give fixed labels, and any other code gets one fallback label.
 */
package braberio.renvefen.com.util;

import android.text.TextUtils;

public class MessageLabels {

	public static String describeMessageType(String type) {
		if(TextUtils.isEmpty(type)) {
			return "";
		}
		if(type.equals("5001") ) {
			return "[图片]";
		} else if(type.equals("5002")) {
			return "[视频]";
		} else if(type.equals("5003")) {
			return "[语音]";
		} else if(type.equals("5004")) {
			return "[文件]";
		} else if(type.equals("5005")) {
			return "[私密照]";
		} else if(type.equals("10004")) {
			return "[礼物]";
		} else {
			return "[当前版本不支持查看该消息]";
		}
	}
}
