package braberio.renvefen.com.httpclient.responseentity;

/**
 * Answer of save_logig_record: 1 when today's login was recorded.
 */
public class RecordLoginRsp extends BaseRsp {
    /**
     * A missing body reads 0, the same as not recorded.
     */
    private int body;

    public int getBody() {
        return body;
    }

    public void setBody(int body) {
        this.body = body;
    }
}
