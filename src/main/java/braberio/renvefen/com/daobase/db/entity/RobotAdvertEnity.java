package braberio.renvefen.com.daobase.db.entity;

import braberio.renvefen.com.daobase.db.annotation.DefaultInt;
import braberio.renvefen.com.daobase.db.annotation.Primary;
import braberio.renvefen.com.daobase.db.annotation.TableName;

/**
 * 人气广播: one advert a robot may send, as robot_advert returns it and as the robotAdvert table
 * keeps it (the table is built from these fields by DbUtil). status 0 means not used yet, 1 used;
 * isStatistics 1 means a click on it is still to be reported, 2 reported. pageName is the package
 * of the advertised app, and an advert whose app is already installed is skipped.
 * <p>
 * Every field is of a type DbUtil maps to a column, and each has a public setter named after it,
 * because DbUtil builds the table and reads rows back by reflection over the declared fields.
 */
@TableName(tableName = "robotAdvert")
public class RobotAdvertEnity {
    /**
     * id is the primary key, so the non-replacing insert skips an advert whose id is already
     * stored.
     */
    @Primary
    private int id;
    private String content;
    private String url;
    /**
     * pageName is the package name compared against installed apps.
     */
    private String pageName;
    private int sort;
    /**
     * A default of 0 equals Java's default for int, so a fresh bean and a row written without
     * status both read 0.
     */
    @DefaultInt(defaultVal = 0)
    private int status;
    /**
     * isStatistics has no DefaultInt, so its column gets no DEFAULT; a bean never set still holds
     * 0.
     */
    private int isStatistics;

    public RobotAdvertEnity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsStatistics() {
        return isStatistics;
    }

    public void setIsStatistics(int isStatistics) {
        this.isStatistics = isStatistics;
    }
}
