// Stand-in for the picker library's city entity (the library is not served).
package com.pickerview.model;

/**
 * One city of a province, as read from the app's province asset and listed by the city pickers.
 */
public class City {

    private int cityId;
    private String cityName;

    /** Sets the city id (the app's "cityId"). */
    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    /** Sets the city name shown in the picker. */
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /** The city id. */
    public int getCityId() {
        return cityId;
    }

    /** The city name. */
    public String getCityName() {
        return cityName;
    }
}
