package braberio.renvefen.com.daobase.db;

/**
 * A user's video introduction, as the profile services return it and as USERVIDEOENTITY stores it
 * (timeLength goes to the column spelled TIEMLENGTH). Same review states as UserVoiceEntity, plus
 * the cover image shown before the video plays.
 */
public class UserVideoEntity {
    /**
     * Every numeric field is boxed and reads null when the server leaves it out. Unboxing a
     * getter's result into long or int then throws a NullPointerException.
     */
    private Long userId;
    private Long id;
    /**
     * timeLength and length are separate fields; one is not derived from the other here.
     */
    private Long timeLength;
    private String filename;
    private String url;
    private Long length;
    /**
     * coverImg is the one field this class has beyond UserVoiceEntity.
     */
    private String coverImg;
    /**
     * status uses the review codes of UserVoiceEntity, boxed, so a missing status is null, not 0.
     */
    private Integer status;

    public UserVideoEntity() {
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

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "UserVideoEntity{" +
                "userId=" + userId +
                ", id=" + id +
                ", timeLength=" + timeLength +
                ", filename='" + filename + '\'' +
                ", url='" + url + '\'' +
                ", length=" + length +
                ", coverImg='" + coverImg + '\'' +
                ", status=" + status +
                '}';
    }
}
