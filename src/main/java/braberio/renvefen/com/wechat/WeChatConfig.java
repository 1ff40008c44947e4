/*
 * Holds the app ID in a public static field that callers may reassign.
 */
package braberio.renvefen.com.wechat;

public class WeChatConfig {
    /** appID*/
    public static String appId = "YOUR_WECHAT_APP_ID";
}
