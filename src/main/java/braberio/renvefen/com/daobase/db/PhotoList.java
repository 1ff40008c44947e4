/*
 * Data holder for one album photo: owner id, type, sort order, description, large and small image
 * URLs, status and an assignment flag. A list of AlbumPraiseInfo entries is attached only through
 * setList. The full constructor fills every field but the list, and the Long-only constructor sets
 * just the owner.
 */
package braberio.renvefen.com.daobase.db;

import java.util.List;

import braberio.renvefen.com.httpclient.entity.AlbumPraiseInfo;

public class PhotoList {
    /**
     * No constructor sets it, so it is null until setList is called.
     */
    private List<AlbumPraiseInfo> list;
    private Integer id;
    /**
     * Stored as a primitive long while the constructors, getter and setter use Long. Passing null
     * to a constructor or setUserid throws NullPointerException on unboxing, and getUserid never
     * returns null.
     */
    private long userid;
    private Integer type;
    private Integer soreOrder;
    private String describe;
    private  String photoUrlBig;

    private String photoUrlSmall;
    private Integer status;
    /**
     * Primitive, so it reads 0 after the no-arg or Long constructor, while the boxed fields read
     * null.
     */
    private int photoAssigned;

    public PhotoList(Integer id, Long userid, Integer type, Integer soreOrder, String describe, String photoUrlBig, String photoUrlSmall, Integer status, int photoAssigned) {
        this.id = id;
        this.userid = userid;
        this.type = type;
        this.soreOrder = soreOrder;
        this.describe = describe;
        this.photoUrlBig = photoUrlBig;
        this.photoUrlSmall = photoUrlSmall;
        this.status = status;
        this.photoAssigned = photoAssigned;
    }

    public PhotoList() {
    }
    public PhotoList(Long userid) {
        this.userid = userid;
    }
    public List<AlbumPraiseInfo> getList() {
        return list;
    }

    public void setList(List<AlbumPraiseInfo> list) {
        this.list = list;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Long getUserid() {
        return userid;
    }

    public void setUserid(Long userid) {
        this.userid = userid;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getSoreOrder() {
        return soreOrder;
    }

    public void setSoreOrder(Integer soreOrder) {
        this.soreOrder = soreOrder;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getPhotoUrlBig() {
        return photoUrlBig;
    }

    public void setPhotoUrlBig(String photoUrlBig) {
        this.photoUrlBig = photoUrlBig;
    }

    public String getPhotoUrlSmall() {
        return photoUrlSmall;
    }

    public void setPhotoUrlSmall(String photoUrlSmall) {
        this.photoUrlSmall = photoUrlSmall;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public int getPhotoAssigned() {
        return photoAssigned;
    }

    public void setPhotoAssigned(int photoAssigned) {
        this.photoAssigned = photoAssigned;
    }

}
