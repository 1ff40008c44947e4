package braberio.renvefen.com.imsocket.client.domain.body;

import java.util.Date;

/**
 * Payload of the history request (type 4001): whose messages, and the time span to pull. On the
 * socket the dates travel as epoch milliseconds.
 */
public class MessageHistory {

    private String userId;
    /**
     * Both dates bound the span the server answers with; fastjson writes a Date as epoch
     * milliseconds by default.
     */
    private Date startTime;
    private Date endTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
}
