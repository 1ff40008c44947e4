// Stand-in for com.pickerview.OptionPicker of the picker library (not served in a form this app
// can use): the option picker of the partner conditions screen.
package com.pickerview;

import android.app.Activity;

/**
 * The option picker popup; a confirmed choice goes to the OnOptionSelectListener. Its
 * setTitle sets the label between the columns, as setLabel does.
 */
public class OptionPicker extends OptionPickerView {

    /** Receives the chosen rows of the first and second column; option3 is always 0. */
    public interface OnOptionSelectListener {
        void onOptionsSelect(int option1, int option2, int option3);
    }

    private OnOptionSelectListener listener;

    public OptionPicker(Activity activity) {
        super(activity);
    }

    /** Shows the label between the columns; null or "" hides it. */
    public void setTitle(String label) {
        setLabel(label);
    }

    /** Replaces the listener; the popup keeps only the last one set. */
    public void setOnOptionSelectListener(OnOptionSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void dispatchSelect(int option1, int option2, int option3) {
        if (listener != null) {
            listener.onOptionsSelect(option1, option2, option3);
        }
    }
}
