package braberio.renvefen.com.httpclient.responseentity;

/**
 * Answer of the Zrf order call: the order and where to pay it.
 */
public class ZrfPayRsp extends PayPageRsp {
}
