// Stand-in for the picker library's province entity com.pickerview.a.b (the library is not served).
// It keeps the shrunk name the app's code uses: a(int) sets the province id, a(String) the name,
// a(List) the cities; b() reads the id, c() the name and a() the cities.
package com.pickerview.a;

import java.util.List;

/**
 * One province with its cities, as read from the app's province asset and listed by the city
 * pickers.
 */
public class b {

    private int provinceId;
    private String provinceName;
    private List<a> cityList;

    /** Sets the province id (the app's "provinceId"). */
    public void a(int provinceId) {
        this.provinceId = provinceId;
    }

    /** Sets the province name shown in the picker. */
    public void a(String provinceName) {
        this.provinceName = provinceName;
    }

    /** Sets the cities; a province read without a city list keeps null. */
    public void a(List<a> cityList) {
        this.cityList = cityList;
    }

    /** The cities, or null when none were set. */
    public List<a> a() {
        return cityList;
    }

    /** The province id. */
    public int b() {
        return provinceId;
    }

    /** The province name. */
    public String c() {
        return provinceName;
    }
}
