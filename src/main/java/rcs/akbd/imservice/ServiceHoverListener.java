package rcs.akbd.imservice;

import android.view.MotionEvent;
import android.view.View;

/**
 * Registered as a touch listener. Every event goes to onHover and is consumed.
 */
class ServiceHoverListener implements View.OnTouchListener {

    final AService service;

    ServiceHoverListener(AService service) {
        super();
        this.service = service;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        service.onHover(e);
        return true;
    }
}
