/*
 * Forwards a click on the activation button to the owning ActivationFragment, which opens the
 * system input method settings.
 */
package rcs.akbd.imguide;

import android.view.View;

class ActivationClickListener implements View.OnClickListener {

    final ActivationFragment fragment;

    ActivationClickListener(ActivationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.openInputMethodSettings(view);
    }
}
