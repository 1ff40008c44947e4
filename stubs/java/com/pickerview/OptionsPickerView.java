// Stand-in for com.pickerview.OptionsPickerView of the picker library (not served in a form this
// app can use): the option picker of the search conditions screen.
package com.pickerview;

import android.app.Activity;

/**
 * The option picker popup; a confirmed choice goes to the OnOptionsSelectListener. Its
 * setLabels sets the label between the columns, as setLabel does.
 */
public class OptionsPickerView extends OptionPickerView {

    /** Receives the chosen rows of the first and second column; options3 is always 0. */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private OnOptionsSelectListener listener;

    public OptionsPickerView(Activity activity) {
        super(activity);
    }

    /** Shows the label between the columns; null or "" hides it. */
    public void setLabels(String label) {
        setLabel(label);
    }

    /** Replaces the listener; the popup keeps only the last one set. */
    public void setOnOptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void dispatchSelect(int option1, int option2, int option3) {
        if (listener != null) {
            listener.onOptionsSelect(option1, option2, option3);
        }
    }
}
