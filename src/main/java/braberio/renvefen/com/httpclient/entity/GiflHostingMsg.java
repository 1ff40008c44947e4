package braberio.renvefen.com.httpclient.entity;

/**
 * One hosted message (text, image or voice) of a girl account.
 */
public class GiflHostingMsg {
    private String content;
    /**
     * An int, unlike the string type codes of DepositMsgEnity, so the two cannot be compared
     * directly.
     */
    private int type;
    private long timelength;
    private String url;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTimelength() {
        return timelength;
    }

    public void setTimelength(long timelength) {
        this.timelength = timelength;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
