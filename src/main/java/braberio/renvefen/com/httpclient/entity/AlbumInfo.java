/*
 * Plain mutable holder for one album entry: an id, type and sort codes, a description, a large and
 * a small photo URL, a count, a list of AlbumPraiseInfo items, two flags and a status. Every
 * accessor reads or writes its field directly, with no checks or derived values, and all fields
 * start at Java defaults (0, false, null).
 */
package braberio.renvefen.com.httpclient.entity;

import java.util.List;

public class AlbumInfo {
    private long id;
    private int type;
    private int sortOrder;
    private String describe;
    private String photoUrlBig;
    private String photoUrlSmall;
    private int pointNum;
    /**
     * Held by reference: getList returns the stored list itself and setList keeps the caller's
     * list, so changes on either side are shared; null until set.
     */
    private List<AlbumPraiseInfo> list;
    private boolean palpebralRim;
    private int status;
    private boolean isPoint;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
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

    public int getPointNum() {
        return pointNum;
    }

    public void setPointNum(int pointNum) {
        this.pointNum = pointNum;
    }

    public List<AlbumPraiseInfo> getList() {
        return list;
    }

    public void setList(List<AlbumPraiseInfo> list) {
        this.list = list;
    }

    public boolean isPalpebralRim() {
        return palpebralRim;
    }

    public void setPalpebralRim(boolean palpebralRim) {
        this.palpebralRim = palpebralRim;
    }

    /**
     * Named isPoint/setPoint, so bean-style tools see a property called point, while the field
     * itself is named isPoint.
     */
    public boolean isPoint() {
        return isPoint;
    }

    public void setPoint(boolean point) {
        isPoint = point;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
