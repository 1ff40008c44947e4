// Stand-in for com.amap.api.location.AMapLocationClientOption of the AMap location SDK (not
// served).
package com.amap.api.location;

/**
 * How AMapLocationClient locates: once or every interval, and with or without the address.
 * The mode, mock and WiFi scan settings are kept but change nothing here, since the stand-in's
 * position comes from settings, not from the radios.
 */
public class AMapLocationClientOption {

    /** How the position is found. */
    public enum AMapLocationMode {
        /**
         * Only Hight_Accuracy exists here, while the real enum also has Battery_Saving and
         * Device_Sensors.
         */
        Hight_Accuracy
    }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean needAddress = true;
    private boolean onceLocation = false;
    private boolean wifiActiveScan = true;
    private boolean mockEnable = false;
    private long interval = 2000L;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    /** Whether a location carries its province, city, district and address. */
    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    /** Whether startLocation reports one location and stops, instead of one every interval. */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public void setWifiActiveScan(boolean wifiActiveScan) {
        this.wifiActiveScan = wifiActiveScan;
    }

    public void setMockEnable(boolean mockEnable) {
        this.mockEnable = mockEnable;
    }

    /** Milliseconds between two locations when not locating once. */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    boolean isNeedAddress() {
        return needAddress;
    }

    boolean isOnceLocation() {
        return onceLocation;
    }

    long getInterval() {
        return interval;
    }
}
