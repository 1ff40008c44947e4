package braberio.renvefen.com.daobase.db.entity;

/**
 * One area of the city code list the advert manager downloads, a CITYCODE row: the area code, the
 * code of the area it belongs to, and its name, which YSDaoMaster.queryCodeByCity looks up.
 */
public class CityCodeEntiy {
    /**
     * id and areaId are separate ints; both read 0 when unset.
     */
    private int id;
    private int areaId;
    /**
     * fatherId reads 0 when unset, the same as a missing parent.
     */
    private int fatherId;
    /**
     * area is the only text field.
     */
    private String area;

    public CityCodeEntiy() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public int getFatherId() {
        return fatherId;
    }

    public void setFatherId(int fatherId) {
        this.fatherId = fatherId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
