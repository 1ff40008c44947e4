package braberio.renvefen.com.httpclient.responseentity;

/**
 * Answer of the YiBao order call: the order and where to pay it.
 */
public class YiBaoPayRsp extends PayPageRsp {
}
