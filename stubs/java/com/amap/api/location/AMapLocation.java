// Stand-in for com.amap.api.location.AMapLocation of the AMap location SDK (not served).
package com.amap.api.location;

/**
 * A location found by AMapLocationClient: the coordinates (getLatitude, getLongitude of
 * android.location.Location), an error code (0 when located) and, when asked for, the province,
 * city, district, city code and address.
 */
public class AMapLocation extends android.location.Location {

    private final int errorCode;
    private final String province;
    private final String city;
    private final String district;
    private final String cityCode;
    private final String address;

    AMapLocation(int errorCode, double latitude, double longitude, String province, String city,
                 String district, String cityCode, String address) {
        super("lbs");
        this.errorCode = errorCode;
        setLatitude(latitude);
        setLongitude(longitude);
        setTime(System.currentTimeMillis());
        this.province = province;
        this.city = city;
        this.district = district;
        this.cityCode = cityCode;
        this.address = address;
    }

    /** 0 when located; any other code means no position was found. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAddress() {
        return address;
    }
}
