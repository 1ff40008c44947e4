// Stand-in for com.pickerview.CityPickerView of the picker library (not served in a form this
// app can use): the city picker of the search conditions screen.
package com.pickerview;

import android.app.Activity;

import java.util.List;

import com.pickerview.model.Province;

/**
 * The province and city popup of the search conditions; it works as CityPickerPopup does (a
 * confirmed city goes to the OnCitySelectListener).
 */
public class CityPickerView extends CityPickerPopup {

    /** Lists the given provinces and their cities. */
    public CityPickerView(Activity activity, List<Province> provinces) {
        super(activity, provinces);
    }
}
