package braberio.renvefen.com.httpclient.responseentity;

/**
 * Answer of the Aibie order call: the order and where to pay it.
 */
public class AibiePayRsp extends PayPageRsp {
}
