/*
 * Forwards a click on the picker button to the owning InputMethodPickerFragment, which shows the
 * system input method chooser.
 */
package rcs.akbd.imguide;

import android.view.View;

class InputMethodPickerClickListener implements View.OnClickListener {

    final InputMethodPickerFragment fragment;

    InputMethodPickerClickListener(InputMethodPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.showImePicker(view);
    }
}
