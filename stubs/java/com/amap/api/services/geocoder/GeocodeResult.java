// Stand-in for com.amap.api.services.geocoder.GeocodeResult of the AMap search SDK (not served).
package com.amap.api.services.geocoder;

/**
 * The answer to a forward geocoding query (address to point). The app makes no such query, so
 * none is ever built; the type is only the listener's parameter.
 */
public class GeocodeResult {

    private GeocodeResult() {
    }
}
