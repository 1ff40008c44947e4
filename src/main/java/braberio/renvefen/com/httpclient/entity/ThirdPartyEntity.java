package braberio.renvefen.com.httpclient.entity;

/**
 * A third-party account (WeChat, QQ...) bound to the user, kept by the session.
 */
public class ThirdPartyEntity {
}
