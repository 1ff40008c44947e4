package com.renvefen.advert.entity;

/**
 * One advert: pop image, banner image, name, text and download URL.
 */
public class AdertEntity {
    /**
     * Field names follow the keys of the advert service's plain JSON, which is parsed into this
     * class as received. A renamed field no longer gets its value.
     */
    private long id;
    private String name;
    private String discribe;
    private String popImg;
    private String bannerImg;
    private String downurl;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDiscribe() {
        return discribe;
    }

    public void setDiscribe(String discribe) {
        this.discribe = discribe;
    }

    public String getPopImg() {
        return popImg;
    }

    public void setPopImg(String popImg) {
        this.popImg = popImg;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public String getDownurl() {
        return downurl;
    }

    public void setDownurl(String downurl) {
        this.downurl = downurl;
    }
}
