// Stand-in for com.pickerview.OptionsPickerPopup of the picker library (not served in a form this
// app can use): the option picker of the personal data screen.
package com.pickerview;

import android.app.Activity;

/**
 * The option picker popup; a confirmed choice goes to the OnOptionsSelectListener.
 */
public class OptionsPickerPopup extends OptionPickerView {

    /** Receives the chosen rows of the first and second column; options3 is always 0. */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private OnOptionsSelectListener listener;

    public OptionsPickerPopup(Activity activity) {
        super(activity);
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
