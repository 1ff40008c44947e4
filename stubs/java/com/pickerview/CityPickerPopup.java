// Stand-in for com.pickerview.CityPickerPopup of the picker library (not served in a form this
// app can use): the city picker of the personal data screen.
package com.pickerview;

import android.app.Activity;

import java.util.List;

import com.pickerview.model.Province;

/**
 * The province and city popup; a confirmed city goes to the OnCitySelectListener.
 */
public class CityPickerPopup extends PickerDialog {

    /** Receives the chosen city's id and name and its province's id. */
    public interface OnCitySelectListener {
        void onCitySelect(int cityId, String cityName, int provinceId);
    }

    private OnCitySelectListener listener;

    /** Lists the given provinces and their cities. */
    public CityPickerPopup(Activity activity, List<Province> provinces) {
        super(activity, provinces);
    }

    /** Replaces the listener; the popup keeps only the last one set. */
    public void setOnCitySelectListener(OnCitySelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void dispatchSelect(int cityId, String cityName, int provinceId) {
        if (listener != null) {
            listener.onCitySelect(cityId, cityName, provinceId);
        }
    }
}
