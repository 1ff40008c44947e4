/*
 * Public-field record: an int code and id, names, image URLs, a remark and a flag.
 */
package braberio.renvefen.com.httpclient.entity;

public class VipCode {
    public int code;

    public String name;

    public String imgUrl;

    public String remark;

    public boolean isExist;

    public String newName;

    public int id;

    public String newImgUrl;
}
