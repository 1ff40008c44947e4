package braberio.renvefen.com.httpclient.responseentity;

import braberio.renvefen.com.httpclient.entity.IncomeEntity;

/**
 * Answer of the income query: what the user has earned.
 */
public class IncomeRsp extends BaseRsp {
    /**
     * Null when never set; check it before reading the earnings.
     */
    private IncomeEntity body;

    public IncomeEntity getBody() {
        return body;
    }

    public void setBody(IncomeEntity body) {
        this.body = body;
    }
}
