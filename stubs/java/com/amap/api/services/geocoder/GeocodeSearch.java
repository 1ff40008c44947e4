// Stand-in for com.amap.api.services.geocoder.GeocodeSearch of the AMap search SDK (not served).
// It asks no map service: every point lies at the address a setting gives, read from System
// properties when a query runs: "amap.province", "amap.city", "amap.district", "amap.township",
// "amap.street". Unset ones take the defaults below (Beijing), the same place that the location
// stand-in AMapLocationClient reports by default.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;

/**
 * Reverse geocodes points and reports each answer to the listener on the main thread, with
 * code 1000 when found.
 */
public class GeocodeSearch {

    /** Result code of a found address. */
    private static final int CODE_SUCCESS = 1000;
    /** Result code of a query without a point (invalid parameters). */
    private static final int CODE_INVALID_PARAMETER = 1901;

    private static final String DEFAULT_PROVINCE = "北京市";
    private static final String DEFAULT_CITY = "北京市";
    private static final String DEFAULT_DISTRICT = "东城区";
    private static final String DEFAULT_TOWNSHIP = "东华门街道";
    private static final String DEFAULT_STREET = "东长安街";

    /** Receives the answers of reverse and forward geocoding queries. */
    public interface OnGeocodeSearchListener {

        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the address of the query's point; the answer follows on the main thread. A query
     * without a point answers 1901 with no result.
     */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (query == null || query.getPoint() == null) {
                    listener.onRegeocodeSearched(null, CODE_INVALID_PARAMETER);
                    return;
                }
                RegeocodeAddress address = new RegeocodeAddress(
                        System.getProperty("amap.province", DEFAULT_PROVINCE),
                        System.getProperty("amap.city", DEFAULT_CITY),
                        System.getProperty("amap.district", DEFAULT_DISTRICT),
                        System.getProperty("amap.township", DEFAULT_TOWNSHIP),
                        new StreetNumber(System.getProperty("amap.street", DEFAULT_STREET)));
                listener.onRegeocodeSearched(new RegeocodeResult(address), CODE_SUCCESS);
            }
        });
    }
}
