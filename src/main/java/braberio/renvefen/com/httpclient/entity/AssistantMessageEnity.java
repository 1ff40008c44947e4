package braberio.renvefen.com.httpclient.entity;

/**
 * One message of the assistant account (text, link and actions) that MainPresenter stores as a
 * chat message.
 */
public class AssistantMessageEnity {
    private String content;
    /**
     * Stays null when the message carries no link. Code that stores it as a chat message has to
     * allow for that.
     */
    private String neturl;
    private String actions;
    private int type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNeturl() {
        return neturl;
    }

    public void setNeturl(String neturl) {
        this.neturl = neturl;
    }

    public String getActions() {
        return actions;
    }

    public void setActions(String actions) {
        this.actions = actions;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
