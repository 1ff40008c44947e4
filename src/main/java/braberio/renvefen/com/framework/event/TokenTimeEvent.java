/*
 * Stores a token string and a long timestamp in private fields that only the constructor sets.
 */
package braberio.renvefen.com.framework.event;

public class TokenTimeEvent {

    private String token;
    private long timestamp;

    public TokenTimeEvent(String token, long timestamp) {
        this.token = token;
        this.timestamp = timestamp;
    }

}
