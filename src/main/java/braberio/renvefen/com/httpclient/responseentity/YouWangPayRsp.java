package braberio.renvefen.com.httpclient.responseentity;

/**
 * Answer of the YouWang order call: the order and where to pay it.
 */
public class YouWangPayRsp extends PayPageRsp {
}
