// Stand-in for the picker library's province entity (the library is not served).
package com.pickerview.model;

import java.util.List;

/**
 * One province with its cities, as read from the app's province asset and listed by the city
 * pickers.
 */
public class Province {

    private int provinceId;
    private String provinceName;
    private List<City> cityList;

    /** Sets the province id (the app's "provinceId"). */
    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    /** Sets the province name shown in the picker. */
    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    /** Sets the cities; a province read without a city list keeps null. */
    public void setCityList(List<City> cityList) {
        this.cityList = cityList;
    }

    /** The cities, or null when none were set. */
    public List<City> getCityList() {
        return cityList;
    }

    /** The province id. */
    public int getProvinceId() {
        return provinceId;
    }

    /** The province name. */
    public String getProvinceName() {
        return provinceName;
    }
}
