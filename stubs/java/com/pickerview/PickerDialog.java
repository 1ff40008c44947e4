// Stand-in for com.pickerview.PickerDialog of the picker library (not served in a form this app
// can use): the base of the province and city pickers.
package com.pickerview;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import com.pickerview.model.City;
import com.pickerview.model.Province;

/**
 * A popup with a province column and a city column; turning the province lists its cities.
 * Confirm reports (cityId, cityName, provinceId) of the chosen city to the subclass's listener;
 * a province without cities reports nothing.
 */
public abstract class PickerDialog extends WheelPopup {

    private final List<Province> provinces;

    protected PickerDialog(Activity activity, List<Province> provinces) {
        super(activity);
        this.provinces = provinces;
        ArrayList<String> names = new ArrayList<String>();
        if (provinces != null) {
            for (Province province : provinces) {
                names.add(province.getProvinceName());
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
        List<City> cities = citiesOf(provinceIndex);
        if (cities != null) {
            for (City city : cities) {
                names.add(city.getCityName());
            }
        }
        fill(secondColumn, names);
    }

    private List<City> citiesOf(int provinceIndex) {
        if (provinces == null || provinceIndex >= provinces.size()) {
            return null;
        }
        return provinces.get(provinceIndex).getCityList();
    }

    @Override
    protected void onConfirm() {
        int provinceIndex = firstColumn.getValue();
        List<City> cities = citiesOf(provinceIndex);
        if (cities == null || cities.isEmpty()) {
            return;
        }
        // The city row is kept within the province's cities, since a column turned in code
        // (setValue) does not relist the cities the way a turn by hand does.
        City city = cities.get(Math.min(secondColumn.getValue(), cities.size() - 1));
        dispatchSelect(city.getCityId(), city.getCityName(), provinces.get(provinceIndex).getProvinceId());
    }

    /** Hands the chosen city to the subclass's listener, if one is set. */
    protected abstract void dispatchSelect(int cityId, String cityName, int provinceId);
}
