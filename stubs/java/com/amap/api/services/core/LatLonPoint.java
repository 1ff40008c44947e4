// Stand-in for com.amap.api.services.core.LatLonPoint of the AMap search SDK (not served).
package com.amap.api.services.core;

/**
 * A point given by latitude and longitude, as a reverse geocoding query takes it.
 */
public class LatLonPoint {

    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
