package rcs.akbd.imservice.view;

import android.view.MotionEvent;
import android.view.View;

class KeypadTouchListener implements View.OnTouchListener {

    final MoreView owner;

    KeypadTouchListener(MoreView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Always returns true, so the enter button never handles the touch itself.
        owner.dispatchTouch(v, event);
        return true;
    }
}
