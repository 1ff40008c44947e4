package braberio.renvefen.com.httpclient.responseentity;

/**
 * Answer of the WeChat exchange code query: the code as text.
 */
public class WxCodeRsp extends BaseRsp {
    private String body;

    /**
     * Null when the answer carries no code.
     */
    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
