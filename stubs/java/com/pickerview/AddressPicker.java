// Stand-in for com.pickerview.AddressPicker of the picker library (not served in a form this
// app can use): the region picker of the partner conditions screen.
package com.pickerview;

import android.app.Activity;

import java.util.List;

import com.pickerview.model.Province;

/**
 * The province and city popup; a confirmed city goes to the OnAddressSelectListener.
 */
public class AddressPicker extends PickerDialog {

    /** Receives the chosen city's id and name and its province's id. */
    public interface OnAddressSelectListener {
        void onAddressSelect(int cityId, String cityName, int provinceId);
    }

    private OnAddressSelectListener listener;

    /** Lists the given provinces and their cities. */
    public AddressPicker(Activity activity, List<Province> provinces) {
        super(activity, provinces);
    }

    /** Replaces the listener; the popup keeps only the last one set. */
    public void setOnAddressSelectListener(OnAddressSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void dispatchSelect(int cityId, String cityName, int provinceId) {
        if (listener != null) {
            listener.onAddressSelect(cityId, cityName, provinceId);
        }
    }
}
