/*
 * Shows the first guide page, whose button opens the system screen where input methods are
 * switched on. onCreateView inflates the page and wires its button to an ActivationClickListener,
 * which calls back into openInputMethodSettings.
 */
package rcs.akbd.imguide;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rcs.velrorex.R;

public final class ActivationFragment extends Fragment {

    void openInputMethodSettings(View view) {

        // If the settings activity cannot be started, for example because no activity handles the
        // action, the error is logged and dropped so the guide stays open.
        try {
            startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));

        } catch (Exception ex) {
            Log.e("", "e: "+getClass().getName());
            ex.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ak_fragmentkbdactivation_base,
                container, false);

        View button = view.findViewById(R.id.ak_imeguidefragment1_btn_startLangAndInputActivity);
        button.setOnClickListener(new ActivationClickListener(this));

        return view;
    }
}
