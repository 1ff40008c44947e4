// Stand-in for com.pickerview.OptionPickerView of the picker library (not served in a form this
// app can use): the base of the option pickers that the app's PickerHelper fills and shows.
package com.pickerview;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

/**
 * A popup listing one column of options, or two independent columns for a range, with a label
 * after the first column. Confirm reports the chosen rows (option1, option2, 0) to the
 * subclass's listener; with no options listed it reports nothing.
 */
public abstract class OptionPickerView extends WheelPopup {

    private int firstCount;
    private boolean twoColumns;

    protected OptionPickerView(Activity activity) {
        super(activity);
        secondColumn.setVisibility(View.GONE);
    }

    /** Lists the items in one column and hides the second. */
    public void setOptions(ArrayList<String> items) {
        firstCount = fill(firstColumn, items);
        twoColumns = false;
        fill(secondColumn, null);
        secondColumn.setVisibility(View.GONE);
    }

    /**
     * Lists two columns chosen independently of each other (a range). The lists are flat, so
     * there is no dependent second column for linkage to follow; it is taken for the library's
     * signature.
     */
    public void setOptions(ArrayList<String> options1, ArrayList<String> options2, boolean linkage) {
        firstCount = fill(firstColumn, options1);
        twoColumns = true;
        fill(secondColumn, options2);
    }

    /** Shows the text after the first column; null or "" hides it. */
    public void setLabel(String label) {
        labelView.setText(label);
        labelView.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
    }

    /** Turns the first column to the given row (kept within the listed rows). */
    public void setSelectOptions(int option1) {
        firstColumn.setValue(option1);
    }

    /** Turns both columns to the given rows (kept within the listed rows). */
    public void setSelectOptions(int option1, int option2) {
        firstColumn.setValue(option1);
        secondColumn.setValue(option2);
    }

    @Override
    protected void onConfirm() {
        if (firstCount == 0) {
            return;
        }
        dispatchSelect(firstColumn.getValue(), twoColumns ? secondColumn.getValue() : 0, 0);
    }

    /** Hands the chosen rows to the subclass's listener, if one is set. */
    protected abstract void dispatchSelect(int option1, int option2, int option3);
}
