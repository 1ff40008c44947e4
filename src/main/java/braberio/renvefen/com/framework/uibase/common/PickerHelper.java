/*
 * Helpers for OptionPickerView. They fill and show a picker from string lists or from
 * UserSession's enum list, preselect entries by matching text, and dismiss open pickers. Each show
 * method passes bottom-right gravity and offsets of -10 relative to the given view.
 */
package braberio.renvefen.com.framework.uibase.common;

import android.view.Gravity;
import android.view.View;

import com.pickerview.OptionPickerView;
import com.pickerview.PickerDialog;

import java.util.ArrayList;
import java.util.List;

import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.httpclient.entity.SystemParamsEnumEntity;

public class PickerHelper extends NetworkComponent {

    /**
     * Picker index i maps to element i of the returned list, because names are added in list
     * order. A null or empty enum list shows an empty picker and is returned as is.
     */
    public List<SystemParamsEnumEntity> loadEnumOptions(View view,
                                                        String enumType,
                                                        OptionPickerView pickerView) {

        List<SystemParamsEnumEntity> enumEntities = UserSession.getInstance().getEnumList(enumType);

        ArrayList<String> options = new ArrayList<>();
        if (enumEntities != null && enumEntities.size() > 0) {

            for (int i = 0, N = enumEntities.size(); i < N; i++) {
                options.add(enumEntities.get(i).getEnumName());
            }
        }

        pickerView.setOptions(options);
        pickerView.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, -10, -10);

        return enumEntities;

    }

    /**
     * The first column gets the index of maxValue and the second gets the index of minValue. The
     * loops use continue rather than break, so the last match wins, and no match gives 0. For
     * example, with ["1","2","2"] and maxValue "2", the first column is 2.
     */
    public void selectRange(View view,
                            List<String> options,
                            String maxValue,
                            String minValue,
                            OptionPickerView pickerView) {

        int startPoint = 0;
        for (int i = 0; i < options.size(); i++) {

            if (options.get(i).equals(maxValue)) {
                startPoint = i;
                continue;
            }
        }

        int endPoint = 0;
        for (int i = 0; i < options.size(); i++) {

            if (options.get(i).equals(minValue)) {
                endPoint = i;
                continue;
            }
        }


        pickerView.setSelectOptions(startPoint, endPoint);

    }

    /**
     * Same rule as selectRange: the last equal entry wins, and index 0 is used when nothing
     * matches.
     */
    public void selectOption(View view, List<String> options, String staffNumber, OptionPickerView pickerView) {

        int currentSelectOption = 0;

        for (int i = 0; i < options.size(); i++) {

            if (options.get(i).equals(staffNumber)) {
                currentSelectOption = i;
                continue;
            }
        }

        pickerView.setSelectOptions(currentSelectOption);

    }

    /**
     * Stops at the first match, unlike the other select methods; with names ["A","B","B"] and "B",
     * index 1 is selected.
     */
    public void selectEnumOption(View view,
                                 List<SystemParamsEnumEntity> enumEntities,
                                 String optionText,
                                 OptionPickerView pickerView) {
        int currentSelectOption = 0;
        for (int i = 0; i < enumEntities.size(); i++) {

            if (enumEntities.get(i).getEnumName().equals(optionText)) {
                currentSelectOption = i;
                break;
            }
        }

        pickerView.setSelectOptions(currentSelectOption);
    }

    public void showOptions(View view, ArrayList list, OptionPickerView pickerView) {
        pickerView.setOptions(list);
        // Clears any label left from an earlier showOptionPairs call on the same picker.
        pickerView.setLabel((String) null);
        pickerView.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, -10, -10);
    }

    public void showOptionPairs(View view,
                                ArrayList pairsString1,
                                ArrayList pairsString2,
                                OptionPickerView pickerView) {
        pickerView.setOptions(pairsString1, pairsString2, false);
        // The two columns are shown with this character as their label.
        pickerView.setLabel("至");
        pickerView.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, -10, -10);
    }


    /**
     * Either argument may be null, and only a picker that is currently showing is dismissed.
     */
    public void dismissPickers(OptionPickerView optionPickerView, PickerDialog pickerDialog) {

        if (optionPickerView != null && optionPickerView.isShowing()) {
            optionPickerView.dismiss();
        }

        if (pickerDialog != null && pickerDialog.isShowing()) {
            pickerDialog.dismiss();
        }


    }


    /**
     * Copies into a new list; null or empty input gives an empty list, never null.
     */
    public ArrayList<String> toList(String[] data) {

        ArrayList<String> list = new ArrayList<String>();

        if (data != null && data.length > 0) {

            for (int i = 0; i < data.length; i++) {
                list.add(data[i]);
            }
        }

        return list;
    }

}
