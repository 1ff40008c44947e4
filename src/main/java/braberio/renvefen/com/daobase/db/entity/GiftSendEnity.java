package braberio.renvefen.com.daobase.db.entity;

import braberio.renvefen.com.daobase.db.annotation.DefaultInt;
import braberio.renvefen.com.daobase.db.annotation.Primary;
import braberio.renvefen.com.daobase.db.annotation.TableName;

/**
 * One recent gift sending, as send_records returns it. The ranking pages store the records in the
 * giftSend table and show them one by one in a banner, marking each shown record with hasShow 1.
 * The sender and receiver are kept as text, since they only go into the banner text.
 */
@TableName(tableName = "giftSend")
public class GiftSendEnity {
    /**
     * id is the primary key, so the non-replacing insert skips a record whose id is already
     * stored.
     */
    @Primary
    private int id;
    /**
     * fromUserId and toUserId are strings, unlike the long ids of other beans.
     */
    private String fromUserId;
    private String toUserId;
    private String name;
    private int num;
    /**
     * A default of 0 equals Java's default for int, so a fresh bean and a row written without
     * hasShow both read 0.
     */
    @DefaultInt(defaultVal = 0)
    private int hasShow;

    public GiftSendEnity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getHasShow() {
        return hasShow;
    }

    public void setHasShow(int hasShow) {
        this.hasShow = hasShow;
    }
}
