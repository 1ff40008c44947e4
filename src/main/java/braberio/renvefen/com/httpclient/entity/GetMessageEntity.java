package braberio.renvefen.com.httpclient.entity;

/**
 * One greeting text offered for say-hi messages.
 */
public class GetMessageEntity {
    /**
     * Public field with no accessor, filled and read directly.
     */
    public String content;
}
