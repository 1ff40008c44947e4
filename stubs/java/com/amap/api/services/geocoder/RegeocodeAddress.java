// Stand-in for com.amap.api.services.geocoder.RegeocodeAddress of the AMap search SDK (not
// served).
package com.amap.api.services.geocoder;

/**
 * The address a point lies at: province, city, district, township and street.
 */
public class RegeocodeAddress {

    private final String province;
    private final String city;
    private final String district;
    private final String township;
    private final StreetNumber streetNumber;

    RegeocodeAddress(String province, String city, String district, String township,
                     StreetNumber streetNumber) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.township = township;
        this.streetNumber = streetNumber;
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

    public String getTownship() {
        return township;
    }

    public StreetNumber getStreetNumber() {
        return streetNumber;
    }
}
