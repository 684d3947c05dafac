package rcs.akbd.imservice;

import android.view.MotionEvent;
import android.view.View;

/**
 * The candidate view's touch listener. Every event goes to onCandidateTouch and is consumed.
 */
class ServiceHoverListener implements View.OnTouchListener {

    final AService service;

    ServiceHoverListener(AService service) {
        super();
        this.service = service;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        service.onCandidateTouch(e);
        return true;
    }
}
