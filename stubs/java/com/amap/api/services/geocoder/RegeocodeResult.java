// Stand-in for com.amap.api.services.geocoder.RegeocodeResult of the AMap search SDK (not
// served).
package com.amap.api.services.geocoder;

/**
 * The answer to a reverse geocoding query.
 */
public class RegeocodeResult {

    private final RegeocodeAddress regeocodeAddress;

    RegeocodeResult(RegeocodeAddress regeocodeAddress) {
        this.regeocodeAddress = regeocodeAddress;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return regeocodeAddress;
    }
}
