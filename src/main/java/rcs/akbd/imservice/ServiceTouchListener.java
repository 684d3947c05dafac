/*
 * Sends every touch event on the view it is attached to to service.handleTouch, and always
 * consumes the event.
 */
package rcs.akbd.imservice;

import android.view.MotionEvent;
import android.view.View;

class ServiceTouchListener implements View.OnTouchListener {

    final AService service;

    ServiceTouchListener(AService service) {
        super();
        this.service = service;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {

        service.handleTouch(e);

        return true;
    }
}
