// Stand-in for the picker library's city entity com.pickerview.a.a (the library is not served).
// It keeps the shrunk name the app's code uses: a(int) sets the city id, a(String) the city name,
// a() reads the id and b() the name.
package com.pickerview.a;

/**
 * One city of a province, as read from the app's province asset and listed by the city pickers.
 */
public class a {

    private int cityId;
    private String cityName;

    /** Sets the city id (the app's "cityId"). */
    public void a(int cityId) {
        this.cityId = cityId;
    }

    /** Sets the city name shown in the picker. */
    public void a(String cityName) {
        this.cityName = cityName;
    }

    /** The city id. */
    public int a() {
        return cityId;
    }

    /** The city name. */
    public String b() {
        return cityName;
    }
}
