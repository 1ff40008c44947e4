package braberio.renvefen.com.httpclient.entity;

/**
 * A WeChat pay order: order number, the raw pay parameters and, once parsed, the same as
 * YulePayJson.
 */
public class WeChatYulePayEntity {
    private String outTradeNo;
    /**
     * Raw pay parameters; yulePayJson stays null until they are parsed and set.
     */
    private String package_json;
    private String key;
    private YulePayJson yulePayJson;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getPackage_json() {
        return package_json;
    }

    public void setPackage_json(String package_json) {
        this.package_json = package_json;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public YulePayJson getYulePayJson() {
        return yulePayJson;
    }

    public void setYulePayJson(YulePayJson yulePayJson) {
        this.yulePayJson = yulePayJson;
    }
}
