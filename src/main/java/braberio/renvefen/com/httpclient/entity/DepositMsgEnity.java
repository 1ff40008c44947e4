package braberio.renvefen.com.httpclient.entity;

/**
 * One hosted message a girl leaves for robots to send: text (type "1001"), image ("5001") or voice
 * ("5003"), with its review status.
 */
public class DepositMsgEnity {
    private long id;
    /**
     * A string code compared by content, such as "5001". GiflHostingMsg uses an int type instead.
     */
    private String type;
    private String content;
    /**
     * Holds the file for image and voice messages. Text messages carry their words in content.
     */
    private String url;
    private long timelength;
    private int status;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getTimelength() {
        return timelength;
    }

    public void setTimelength(long timelength) {
        this.timelength = timelength;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
