// Stand-in for com.pickerview.OptionsPickerView of the picker library (not served in a form this
// app can use): the option picker of the search conditions screen.
package com.pickerview;

import android.app.Activity;

/**
 * The option picker popup of the search conditions; it works as OptionsPickerPopup does (a
 * confirmed choice goes to the OnOptionsSelectListener). Its setLabels sets the label between the
 * columns, as setLabel does.
 */
public class OptionsPickerView extends OptionsPickerPopup {

    public OptionsPickerView(Activity activity) {
        super(activity);
    }

    /** Shows the label between the columns; null or "" hides it. */
    public void setLabels(String label) {
        setLabel(label);
    }
}
