/*
 * Shows the second guide page, whose button brings up the system dialog for choosing the active
 * input method. onCreateView inflates the page and wires its button to an
 * InputMethodPickerClickListener, which calls back into showImePicker.
 */
package rcs.akbd.imguide;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.rcs.velrorex.R;

public final class InputMethodPickerFragment extends Fragment {

    void showImePicker(View view) {

        // Errors are logged and dropped. If the fragment is detached, getActivity() returns null,
        // and the resulting exception also lands here.
        try {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showInputMethodPicker();
            }

        } catch (Exception ex) {
            Log.e("", "e: "+getClass().getName());
            ex.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ak_fragmentkbdchoice_base,
                container, false);

        View button = view.findViewById(R.id.ak_imeguidefragment2_btn_showInputMethodPicker);
        button.setOnClickListener(new InputMethodPickerClickListener(this));

        return view;
    }
}
