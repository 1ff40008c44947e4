package braberio.renvefen.com.httpclient.entity;

/**
 * The device's last located position and address, kept by UserSession.
 */
public class Location {
    /**
     * The coordinates stay strings as sent, so parse them before any arithmetic.
     */
    private String latitude;
    private String longitude;
    /**
     * The address parts stay null until set, even when the coordinates are set.
     */
    private String province;
    private String city;
    private String district;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
