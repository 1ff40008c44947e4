package braberio.renvefen.com.httpclient.responseentity;

/**
 * Answer of the Xinqi order call: the order and where to pay it.
 */
public class XinqiOrderRsp extends PayPageRsp {
}
