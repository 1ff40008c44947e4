// Stand-in for com.amap.api.location.AMapLocationClient of the AMap location SDK (not served).
// It locates no device: it reports the position a setting gives, read from System properties
// when it locates: "amap.latitude", "amap.longitude", "amap.province", "amap.city",
// "amap.district", "amap.cityCode", "amap.address", and "amap.errorCode" (non-zero for a failed
// location). Unset ones take the defaults below (Beijing, located).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;

/**
 * Finds the location and reports it to the listener on the main thread, once or every
 * interval as the option says, from startLocation until stopLocation.
 */
public class AMapLocationClient {

    private static final String DEFAULT_LATITUDE = "39.908722";
    private static final String DEFAULT_LONGITUDE = "116.397496";
    private static final String DEFAULT_PROVINCE = "北京市";
    private static final String DEFAULT_CITY = "北京市";
    private static final String DEFAULT_DISTRICT = "东城区";
    private static final String DEFAULT_CITY_CODE = "010";
    private static final String DEFAULT_ADDRESS = "北京市东城区东长安街";

    private final Handler handler;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private AMapLocation lastLocation;
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = readLocation(option.isNeedAddress());
            lastLocation = location;
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Starts locating; the first location follows on the main thread. */
    public void startLocation() {
        handler.removeCallbacks(locate);
        started = true;
        handler.post(locate);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locate);
    }

    /** The last location reported, or null before the first. */
    public AMapLocation getLastKnownLocation() {
        return lastLocation;
    }

    /** Stops locating and drops the listener; the client is not used after this. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /**
     * The location the settings give. A failed location has no position and no address;
     * without needAddress the address fields stay null.
     */
    private static AMapLocation readLocation(boolean needAddress) {
        int errorCode = Integer.parseInt(System.getProperty("amap.errorCode", "0"));
        if (errorCode != 0) {
            return new AMapLocation(errorCode, 0, 0, null, null, null, null, null);
        }
        double latitude = Double.parseDouble(System.getProperty("amap.latitude", DEFAULT_LATITUDE));
        double longitude = Double.parseDouble(System.getProperty("amap.longitude", DEFAULT_LONGITUDE));
        if (!needAddress) {
            return new AMapLocation(0, latitude, longitude, null, null, null, null, null);
        }
        return new AMapLocation(0, latitude, longitude,
                System.getProperty("amap.province", DEFAULT_PROVINCE),
                System.getProperty("amap.city", DEFAULT_CITY),
                System.getProperty("amap.district", DEFAULT_DISTRICT),
                System.getProperty("amap.cityCode", DEFAULT_CITY_CODE),
                System.getProperty("amap.address", DEFAULT_ADDRESS));
    }
}
