// Stand-in for com.amap.api.services.geocoder.StreetNumber of the AMap search SDK (not served).
package com.amap.api.services.geocoder;

/**
 * The street part of a reverse geocoded address.
 */
public class StreetNumber {

    private final String street;

    StreetNumber(String street) {
        this.street = street;
    }

    public String getStreet() {
        return street;
    }
}
