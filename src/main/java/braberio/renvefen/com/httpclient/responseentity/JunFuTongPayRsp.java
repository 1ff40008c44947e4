package braberio.renvefen.com.httpclient.responseentity;

/**
 * Answer of the JunFuTong order call: the order and where to pay it.
 */
public class JunFuTongPayRsp extends PayPageRsp {
}
