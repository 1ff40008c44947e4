// Stand-in for com.amap.api.location.AMapLocationListener of the AMap location SDK (not served).
package com.amap.api.location;

/**
 * Receives each location that AMapLocationClient finds.
 */
public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
