package braberio.renvefen.com.httpclient.entity;

/**
 * A latitude/longitude pair that the chat screens hand to the location dialog.
 */
public class LatLngInfo {
    private double lat;
    private double lng;

    /**
     * Latitude comes first. Swapping the arguments gives a different point with no error.
     */
    public LatLngInfo(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
