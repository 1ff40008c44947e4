package braberio.renvefen.com.daobase.db;

/**
 * A user's voice introduction, as the profile services return it and as USERVOICEENTITY stores it
 * (timeLength goes to the column spelled TIEMLENGTH). status is the review state: 1 passed, 2 under
 * review, 3 refused. The numbers are boxed so that a field the server leaves out stays null.
 */
public class UserVoiceEntity {
    /**
     * Every numeric field is boxed and reads null when left out. Unboxing a null getter result
     * into long or int throws a NullPointerException.
     */
    private Long userId;
    private Long id;
    /**
     * timeLength and length are separate fields; neither is computed from the other here.
     */
    private Long timeLength;
    private String filename;
    private String url;
    private Long length;
    /**
     * status is boxed, so compare it with equals or check it for null before testing for 1, 2 or
     * 3.
     */
    private Integer status;

    public UserVoiceEntity() {
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(Long timeLength) {
        this.timeLength = timeLength;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getLength() {
        return length;
    }

    public void setLength(Long length) {
        this.length = length;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "UserVoiceEntity{" +
                "userId=" + userId +
                ", id=" + id +
                ", timeLength=" + timeLength +
                ", filename='" + filename + '\'' +
                ", url='" + url + '\'' +
                ", length=" + length +
                ", status=" + status +
                '}';
    }
}
