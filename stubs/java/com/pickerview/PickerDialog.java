// Stand-in for com.pickerview.PickerDialog of the picker library (not served in a form this app
// can use): the base of the province and city pickers.
package com.pickerview;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import com.pickerview.a.a;
import com.pickerview.a.b;

/**
 * A popup with a province column and a city column; turning the province lists its cities.
 * Confirm reports (cityId, cityName, provinceId) of the chosen city to the subclass's listener;
 * a province without cities reports nothing.
 */
public abstract class PickerDialog extends WheelPopup {

    private final List<b> provinces;

    protected PickerDialog(Activity activity, List<b> provinces) {
        super(activity);
        this.provinces = provinces;
        ArrayList<String> names = new ArrayList<String>();
        if (provinces != null) {
            for (b province : provinces) {
                names.add(province.c());
            }
        }
        fill(firstColumn, names);
        listCities(0);
        firstColumn.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                listCities(newVal);
            }
        });
    }

    /** Lists the cities of the province at the given row in the second column. */
    private void listCities(int provinceIndex) {
        ArrayList<String> names = new ArrayList<String>();
        List<a> cities = citiesOf(provinceIndex);
        if (cities != null) {
            for (a city : cities) {
                names.add(city.b());
            }
        }
        fill(secondColumn, names);
    }

    private List<a> citiesOf(int provinceIndex) {
        if (provinces == null || provinceIndex >= provinces.size()) {
            return null;
        }
        return provinces.get(provinceIndex).a();
    }

    @Override
    protected void onConfirm() {
        int provinceIndex = firstColumn.getValue();
        List<a> cities = citiesOf(provinceIndex);
        if (cities == null || cities.isEmpty()) {
            return;
        }
        // The city row is kept within the province's cities, since a column turned in code
        // (setValue) does not relist the cities the way a turn by hand does.
        a city = cities.get(Math.min(secondColumn.getValue(), cities.size() - 1));
        dispatchSelect(city.a(), city.b(), provinces.get(provinceIndex).b());
    }

    /** Hands the chosen city to the subclass's listener, if one is set. */
    protected abstract void dispatchSelect(int cityId, String cityName, int provinceId);
}
